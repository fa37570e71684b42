package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.MineTabAdapter
import app.mine.adapter.RechargeProductAdapter
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.UserWalletActivity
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
import stubs.play.PlayStore

/** Recharge from the wallet, against the API and Play stand-ins. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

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

    /**
     * Reads the balance text from whatever activity is on top, so the wallet must be showing.
     */
    private fun balance(host: AppHost) = host.current!!.findViewById<TextView>(R.id.mine_tv_wallet_balance).text.toString()

    @Test
    fun rechargeGoesThroughOnlyOncePlayHasBeenPaid() {
        val (_, token) = MoneySteps.signedIn("Dora", "5550201")
        val host = AppHost()
        host.openMeTab()
        host.tapItem(MineTabAdapter::class.java, 0)
        host.waitFor(UserWalletActivity::class.java)
        host.tapItem(RechargeProductAdapter::class.java, 0)
        host.tapInDialog(R.id.tv_second_button)
        // Play's stand-in takes no payment: the order is not created and nothing is credited.
        val app = RuntimeEnvironment.getApplication()
        // The toast text is compared with the app's own string rather than written out.
        assertTrue(host.describe(), host.runUntil { host.toast() == app.getString(R.string.pay_create_order_error) })
        // The balance is still "0" after the failed attempt.
        assertEquals("0", balance(host))

        // Paid on Play's side (the test's own call); the wallet opened again finds the purchase,
        // reports and consumes it, and the stand-in gives its diamonds once.
        PlayStore.pay("diamond_60")
        // Back to the Me tab, where the wallet is opened again from its first item.
        host.tap(R.id.mine_iv_back)
        host.tapItem(MineTabAdapter::class.java, 0)
        host.waitFor(UserWalletActivity::class.java)
        // Both the toast and the balance must hold at the same poll.
        assertTrue(host.describe(), host.runUntil { host.toast() == app.getString(R.string.pay_recharge_success) && balance(host) == "60" })
        val assets = MoneySteps.get("api/recharge/user/assets", token)
        assertEquals("60", assets["data"].asJsonObject["assetsDiamond"].asJsonObject["balance"].asString)
    }
}
