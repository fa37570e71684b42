package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.CallFeeAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.AnchorCenterActivity
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: a host sets the price of their calls from the host centre. */
@RunWith(RobolectricTestRunner::class)
class CallPriceJobTest {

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
    fun hostPicksAHigherCallPrice() {
        val (uid, token) = MoneySteps.signedIn("Nia", "5551001")
        // Not yet a host: the price list is refused.
        assertEquals(400, MoneySteps.get("api/chat/anchor/tariffList", token)["retCode"].asInt)
        MoneySteps.certifiedHost(uid, token)
        val host = AppHost()
        host.openMeTab()
        host.tap(R.id.mine_layout_item_anchor_center)
        host.waitFor(AnchorCenterActivity::class.java)
        host.tap(R.id.mine_tv_call_price)
        assertTrue(host.runUntil { (host.dialogView(R.id.mine_tv_select_price) as? TextView)?.text == "20/Min" })
        host.tapInDialog(R.id.mine_fl_select_price)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        host.tapItem(CallFeeAdapter::class.java, 1, popup.contentView)
        host.tapInDialog(R.id.mine_tv_select_confirm)
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_call_price).text == "40/Min" })
        val prices = MoneySteps.get("api/chat/anchor/tariffList", token)["data"].asJsonArray
        assertEquals(1, prices[1].asJsonObject["onUse"].asInt)
    }
}
