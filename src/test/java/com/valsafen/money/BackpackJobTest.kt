/*
 * Checks wearing and taking off a bought prop from the backpack. The user is recharged and buys a
 * prop through the API, then opens the backpack from the fourth item of the Me tab grid. Each
 * button tap is followed by a wait for the other button to show, and only then is the server's
 * prop status read.
 */
package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.BackpackAdapter
import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.BackpackActivity
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Wearing and taking off a prop in the backpack. */
@RunWith(RobolectricTestRunner::class)
class BackpackJobTest {

    /**
     * Servers start once for the class and stop after its last test.
     */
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
    fun backpackWearsAndTakesOffAProp() {
        // The uid from the pair is not needed; every server call here uses the token.
        val (_, token) = MoneySteps.signedIn("Gus", "5550302")
        MoneySteps.recharged(token, "diamond_300")
        // The recharge above comes first; the purchase is sent with a totalValue of 70.
        MoneySteps.post("api/user/appProp/buyProp", """{"propId":101,"days":7,"totalValue":70,"autoWear":0}""", token)
        val host = AppHost()
        host.openMeTab()
        // Index 3 of the Me tab's item grid opens the backpack.
        host.tapItem(MineTabAdapter::class.java, 3)
        host.waitFor(BackpackActivity::class.java)
        host.tapItem(BackpackAdapter::class.java, 0)
        host.tap(R.id.mine_tv_use)
        // Status of the first record in data.records of page 1; it throws if the list is empty.
        fun worn() = MoneySteps.post("api/user/userProp/myPropPage", """{"classifyId":1,"page":1,"size":15}""", token)["data"]
            .asJsonObject["records"].asJsonArray[0].asJsonObject["status"].asInt
        // The cancel button shows only after the wear call has been handled, so the status read
        // next is the new one: 1 after wearing and 0 after taking off.
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_cancel_use).isShown })
        assertEquals(1, worn())
        host.tap(R.id.mine_tv_cancel_use)
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_use).isShown })
        assertEquals(0, worn())
    }
}
