/*
 * A new user is refused the tariff list, becomes a certified host, and then picks a higher call
 * price from the host centre's dialog and popup. The price label and the tariff list's onUse flag
 * both confirm the choice. The test then opens general settings from the Me tab and switches video
 * calls off. It checks that the host drops off the call anchor list and that the switch stays off
 * when reopened.
 */
package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.CallFeeAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.widget.DLSwitchCompat
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.AnchorCenterActivity
import com.valsafen.mine.view.GeneralSettingActivity
import com.valsafen.mine.view.SetActivity
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A host sets the price of their calls from the host centre, then turns video calls off in the general settings. */
@RunWith(RobolectricTestRunner::class)
class CallPriceJobTest {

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
        // The dialog first shows 20/Min; the as? cast yields null while the view is missing, so
        // the poll simply goes on.
        assertTrue(host.runUntil { (host.dialogView(R.id.mine_tv_select_price) as? TextView)?.text == "20/Min" })
        host.tapInDialog(R.id.mine_fl_select_price)
        // The popup opened by the tap above, taken from Robolectric's shadow of the application,
        // supplies the list the price is picked from.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        host.tapItem(CallFeeAdapter::class.java, 1, popup.contentView)
        host.tapInDialog(R.id.mine_tv_select_confirm)
        assertTrue(host.describe(), host.runUntil { host.current!!.findViewById<TextView>(R.id.mine_tv_call_price).text == "40/Min" })
        val prices = MoneySteps.get("api/chat/anchor/tariffList", token)["data"].asJsonArray
        // Item 1 picked in the popup matches tariff 1 being the one in use.
        assertEquals(1, prices[1].asJsonObject["onUse"].asInt)

        // Me tab -> settings -> general: switching video calls off takes the host off the call list.
        fun callable() = MoneySteps.get("api/chat/call/tab/anchorList", token)["data"].asJsonArray.any { it.asJsonObject["uid"].asInt == uid }
        // Taps the general-settings row and returns its video-call switch, so SetActivity must be
        // on top when it is called.
        fun openGeneral(): DLSwitchCompat {
            host.tap(R.id.mine_layout_general_set)
            return host.waitFor(GeneralSettingActivity::class.java).findViewById(R.id.widget_switch_video_call)
        }
        // Closing the host centre returns to MainActivity, where the settings row can be tapped.
        host.current!!.finish()
        host.waitFor(MainActivity::class.java)
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(SetActivity::class.java)
        val switch = openGeneral()
        assertTrue(switch.isChecked && callable())
        // performClick toggles the switch the way a tap would, so its change handler runs.
        switch.performClick()
        // Polls until the host's uid is gone from the anchor list.
        assertTrue(host.runUntil { !callable() })
        host.current!!.finish()
        host.waitFor(SetActivity::class.java)
        // The reopened page must show the switch off, read back from the stored setting.
        assertFalse(host.describe(), openGeneral().isChecked)
    }
}
