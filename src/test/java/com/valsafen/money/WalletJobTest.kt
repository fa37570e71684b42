/*
 * Opens the wallet from the Me tab after a Play purchase has been paid but not yet delivered, and
 * waits for the balance to read 315. It then switches to the history tab and opens the first
 * record, whose details must show the recharge with its amount.
 */
package com.valsafen.money

import android.widget.TextView
import app.mine.adapter.MineTabAdapter
import app.mine.adapter.UserWalletHistoryAdapter
import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.UserWalletActivity
import com.valsafen.mine.view.WalletHistoryDetailsActivity
import com.valsafen.money.MoneySteps.openMeTab
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.play.PlayStore

/** The wallet's balance, history and a record's details. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {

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
     * Reads the balance from whichever activity is current, so it is meaningful only while the
     * wallet is on top; a null current activity throws.
     */
    private fun balance(host: AppHost) = host.current!!.findViewById<TextView>(R.id.mine_tv_wallet_balance).text.toString()

    @Test
    fun walletListsTheRechargeAndItsDetails() {
        MoneySteps.signedIn("Eve", "5550202")
        PlayStore.pay("diamond_300")
        val host = AppHost()
        host.openMeTab()
        // Item 0 of the Me tab's list opens the wallet.
        host.tapItem(MineTabAdapter::class.java, 0)
        val wallet = host.waitFor(UserWalletActivity::class.java)
        // The balance is polled because the pending purchase is delivered only after the wallet
        // has opened.
        assertTrue(host.describe(), host.runUntil { balance(host) == "315" })
        // Tab 1 holds the history list; clicking the tab's own view switches to it as a user's tap
        // would.
        wallet.findViewById<TabLayout>(R.id.mine_tab_layout).getTabAt(1)!!.view.performClick()
        host.tapItem(UserWalletHistoryAdapter::class.java, 0)
        host.waitFor(WalletHistoryDetailsActivity::class.java)
        // All three texts must be on the details screen at once: the record's type, its signed
        // amount and the plain amount.
        assertTrue(host.describe(), host.runUntil { host.texts().containsAll(listOf("Recharge", "+315", "315")) })
    }
}
