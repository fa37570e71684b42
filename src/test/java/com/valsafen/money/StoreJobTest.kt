/*
 * Drives a signed-in user from the Me tab into the store and tries to buy a prop with no diamonds,
 * which opens the recharge dialog. Once the Play purchase that was already paid is delivered
 * there, the balance reads 315, and a second buy goes through. The server is then asked directly:
 * the balance is 245, so the prop cost 70 diamonds, and the prop is the first record in the user's
 * bag. Servers start once for the class and stop after it.
 */
package com.valsafen.money

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.MineTabAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.StoreActivity
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.pay.dialog.RechargeDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.play.PlayStore

/** Buying a prop in the store, with too low a balance first. */
@RunWith(RobolectricTestRunner::class)
class StoreJobTest {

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
    fun buyingAPropTooDearOpensRechargeThenBuysIt() {
        val (_, token) = MoneySteps.signedIn("Finn", "5550301")
        PlayStore.pay("diamond_300") // paid in Play; the app has not delivered it yet
        val host = AppHost()
        host.openMeTab()
        // Item 2 of the Me tab's list is the entry that leads to the store, as the wait for
        // StoreActivity below confirms.
        host.tapItem(MineTabAdapter::class.java, 2)
        host.waitFor(StoreActivity::class.java)
        host.tap(R.id.mine_tv_buy)
        // The prop's two plans (7 and 30 days) show side by side in the dialog's row.
        fun plans() = host.dialogView(R.id.mine_recycler_view) as? RecyclerView
        // Checking that the first child is narrower than the row shows the plans share it rather
        // than each filling it; if the condition never holds, the assertion fails with
        // describe()'s account of the screen.
        assertTrue(host.describe(), host.runUntil { plans()?.let { it.childCount == 2 && it.getChildAt(0).width < it.width } == true })
        host.tapInDialog(R.id.mine_tv_buy)
        // 0 diamonds: the store sends the buyer to recharge, whose billing delivers the Play purchase.
        assertTrue(host.describe(), host.runUntil { host.dialogs().any { it is RechargeDialog } })
        // The balance reaches 315 only after billing has delivered the earlier purchase, so it is
        // awaited before the recharge dialog is closed.
        assertTrue(host.runUntil { (host.dialogView(R.id.pay_tv_balance) as? TextView)?.text == "315" })
        // Closing recharge leaves the buy dialog open, and its button is tapped again now that the
        // balance covers the price.
        host.dialogs().first { it is RechargeDialog }.dismiss()
        host.tapInDialog(R.id.mine_tv_buy)
        // The buy dialog closing with nothing left on screen marks the purchase as finished.
        assertTrue(host.describe(), host.runUntil { host.dialogs().isEmpty() })
        val assets = MoneySteps.get("api/recharge/user/assets", token)
        // 315 before the buy minus 245 after means the prop took 70 diamonds.
        assertEquals("245", assets["data"].asJsonObject["assetsDiamond"].asJsonObject["balance"].asString)
        // The bought prop is expected as the first record of the first page of this listing.
        val bag = MoneySteps.post("api/user/userProp/myPropPage", """{"classifyId":1,"page":1,"size":15}""", token)
        assertEquals("Golden frame", bag["data"].asJsonObject["records"].asJsonArray[0].asJsonObject["name"].asString)
        // One back press leaves the store for the Me tab.
        @Suppress("DEPRECATION") host.current!!.onBackPressed()
        assertTrue(host.describe(), host.runUntil { host.current is MainActivity })
    }
}
