/*
 * Opens a certified host's centre from the Me tab and checks the price, the gold balance, the
 * tasks page and the live history against the stub API. Account setup, certification, a live room
 * and a later gift are all made over the API with tokens, not through the UI. The test moves
 * between screens by finishing the current activity and waiting for the one below. The centre is
 * reopened at the end so that it reloads the gold shown after the gift.
 */
package com.valsafen.money

import android.view.View
import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.AnchorCenterActivity
import com.valsafen.mine.view.AnchorLiveHistoryActivity
import com.valsafen.mine.view.AnchorTaskActivity
import com.valsafen.money.MoneySteps.openMeTab
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A certified host's centre from the Me tab: earnings and price, today's tasks, the live history. */
@RunWith(RobolectricTestRunner::class)
class HostCentreJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun hostCentreShowsEarningsTasksAndHistory() {
        // The sign-in yields the uid and the session token used by the API posts below.
        val (uid, token) = MoneySteps.signedIn("Mia", "5550901")
        MoneySteps.certifiedHost(uid, token)
        // The room is created with her token, so "Mia live" is what the history screen must list.
        MoneySteps.post("api/chat/live/createLiveRoom", """{"title":"Mia live","type":1}""", token) // a live from her other phone
        val host = AppHost()
        host.openMeTab()
        host.tap(R.id.mine_layout_item_anchor_center)
        host.waitFor(AnchorCenterActivity::class.java)
        // This is polled because the centre fills its price in after its data loads.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_call_price).text == "20/Min" })
        // Before any gift the balance reads "0.00".
        assertEquals("0.00", host.current!!.findViewById<TextView>(R.id.mine_tv_gold_num).text.toString())
        host.tap(R.id.mine_rl_anchor_task)
        host.waitFor(AnchorTaskActivity::class.java)
        // Live for less than an hour: the tasks show their rewards and cannot be claimed yet.
        assertTrue(host.describe(), host.runUntil { host.texts().any { it.contains("50") } })
        // The refusal comes as retCode 400 inside the JSON wrapper, not as an HTTP status.
        val claim = MoneySteps.post("api/chat/anchor/taskReceive", """{"type":1,"level":1,"uuid":"live1h"}""", token)
        assertEquals(400, claim["retCode"].asInt)
        host.current!!.finish()
        host.waitFor(AnchorCenterActivity::class.java)
        host.runUntil(600)
        Thread.sleep(350)
        // The right-hand text is looked up inside the centre's own title bar, and a click is
        // performed on it.
        host.current!!.findViewById<View>(R.id.mine_title_bar).findViewById<View>(R.id.base_tv_right).performClick()
        host.waitFor(AnchorLiveHistoryActivity::class.java)
        assertTrue(host.describe(), host.runUntil { host.texts().contains("Mia live") })
        // A fan gives her 150 hearts: the centre, opened again, shows her 1500 gold in thousands.
        val (fan, fanToken) = MoneySteps.account("Ola", "5550902")
        // The balance is set straight in the stub store, so no recharge flow is needed before the
        // gift.
        stubs.api.ApiServer.setDiamonds(fan, 1500)
        MoneySteps.post("api/chat/gift/sendGift", """{"giftId":2,"num":150,"roomId":0,"targetUidList":"$uid"}""", fanToken)
        host.current!!.finish()
        // History and centre are both finished, so the centre opened next loads fresh data.
        host.waitFor(AnchorCenterActivity::class.java).finish()
        host.waitFor(com.valsafen.main.view.MainActivity::class.java)
        host.tap(R.id.mine_layout_item_anchor_center)
        host.waitFor(AnchorCenterActivity::class.java)
        // 1500 gold is shown in thousands with two decimals: 1500 becomes "1.50K".
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_gold_num).text == "1.50K" })
    }
}
