/*
 * Walks the settings hub from the Me tab in one sequence, finishing each sub-screen to return to
 * settings before the next row is tapped. Clearing the cache must delete a file written into the
 * cache directory. The network check, translation models and personal-data page must each open.
 * Cancelling account deletion keeps the account, while confirming it returns to login with the
 * server marking the uid as logging off. Signing in again still works and shows the pending
 * deletion.
 */
package com.valsafen.settings

import android.net.ConnectivityManager
import android.net.LinkProperties
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.liveroom.view.TranslateDownloadActivity
import com.valsafen.login.view.LoginActivity
import com.valsafen.mine.view.NetworkTestActivity
import com.valsafen.mine.view.SetActivity
import com.valsafen.webview.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.SettingsApi
import java.io.File

/** The settings hub from the Me tab: cache, network check, translation models, personal data, deleting the account. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubJobTest {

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
    fun settingsHubClearsTheCacheAndDeletingTheAccountSignsOut() {
        val uid = SettingsSteps.register("5550201", "Hub1pass", "Hana")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Hub1pass")
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_setting)
        val settings = host.waitFor(SetActivity::class.java)

        // A file in the activity's cache directory gives the cache clean a visible effect to wait
        // for.
        val cached = File(settings.cacheDir, "old-picture.jpg").apply { writeText("x") }
        host.tap(R.id.mine_layout_cache_clean)
        // In this dialog the button with the negative id is the one that goes ahead with clearing.
        SettingsSteps.tapDialog(host, R.id.base_tv_dialog_negative)
        assertTrue(host.runUntil { !cached.exists() })

        // The phone's network has its link settings (its DNS servers), which the check lists.
        val connectivity = settings.getSystemService(ConnectivityManager::class.java)
        // Empty LinkProperties are set on the active network so the check has link settings to
        // read.
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork, LinkProperties())
        host.tap(R.id.mine_layout_net_work_check)
        host.waitFor(NetworkTestActivity::class.java)
        assertTrue(host.describe(), host.texts().contains("Mine network test"))
        host.current!!.finish()
        host.waitFor(SetActivity::class.java)

        host.tap(R.id.mine_layout_translate)
        host.waitFor(TranslateDownloadActivity::class.java)
        assertTrue(host.describe(), host.texts().contains("English"))
        host.current!!.finish()
        host.waitFor(SetActivity::class.java)

        host.tap(R.id.mine_layout_personal_collect)
        val page = host.waitFor(WebViewActivity::class.java)
        // Only the end of the URL is checked, so the test holds whatever host the page address
        // begins with.
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("h5/personalCollect"))
        page.finish()
        host.waitFor(SetActivity::class.java)

        // Cancelling the dialog keeps the account.
        host.tap(R.id.mine_layout_cancel_account)
        SettingsSteps.tapDialog(host, R.id.common_tv_dialog_cancel)
        host.runUntil(1_000)
        // After a cancelled dialog and a second of loop time, the server's logging-off mark for
        // the uid must still be unset.
        assertFalse(SettingsApi.loggingOff(uid))

        host.tap(R.id.mine_layout_cancel_account)
        SettingsSteps.tapDialog(host, R.id.common_tv_dialog_confirm)
        host.waitFor(LoginActivity::class.java)
        assertTrue(SettingsApi.loggingOff(uid))

        // Signing in again within the days shows the deletion waiting.
        SettingsSteps.signIn(host, uid, "Hub1pass", launch = false)
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(SetActivity::class.java)
        // The row must start with the pending-deletion text and also contain 7.
        assertTrue(host.describe(), host.runUntil { host.texts().any { it.contains("7") && it.startsWith("Mine cancel account loading") } })
        assertEquals(uid, app.user.UserSession.getUserInfo()!!.uid)
    }
}
