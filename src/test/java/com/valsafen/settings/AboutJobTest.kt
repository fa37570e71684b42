/*
 * Registers and signs in a user, opens the about page from the Me tab and checks the version
 * label. It then checks that the privacy link opens the web page with a URL ending in
 * h5/privacyPolicy. The update check must first report the app up to date; after a higher version
 * is published on the server, it must show the update dialog with that version and its notes.
 */
package com.valsafen.settings

import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.mine.view.AboutUsActivity
import com.valsafen.view.dialog.AppUpdateDialog
import com.valsafen.webview.WebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.SettingsApi

/** The about page's legal links and version check; a published release offers the update. */
@RunWith(RobolectricTestRunner::class)
class AboutJobTest {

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
    fun legalLinksOpenAndANewerReleaseOffersTheUpdate() {
        val uid = SettingsSteps.register("5550601", "About1pass", "Ada")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "About1pass")
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_about_us)
        host.waitFor(AboutUsActivity::class.java)
        // The version name is shown with a leading v, so 1.0.0 reads v1.0.0.
        assertTrue(host.describe(), host.texts().contains("v1.0.0"))

        host.tap(R.id.mine_layout_privacy_policy)
        val page = host.waitFor(WebViewActivity::class.java)
        // Finishing the web page returns to the about page, which is awaited before the next tap.
        assertTrue(page.intent.getStringExtra("url")!!.endsWith("h5/privacyPolicy"))
        page.finish()
        host.waitFor(AboutUsActivity::class.java)

        host.tap(R.id.mine_layout_app_update)
        // Nothing newer than the installed version has been published yet, so the check ends in
        // this toast.
        assertTrue(host.describe(), host.runUntil { host.toast() == "Base app latest version" })

        // Publishing 1.2.0, which is higher than the v1.0.0 shown above, makes the next check find
        // an update.
        SettingsApi.publishVersion("1.2.0", "Faster rooms", false)
        host.tap(R.id.mine_layout_app_update)
        // The dialog's version view appearing shows the dialog is up; the dialog is then fetched
        // by its fragment tag so that both texts are read from its own window.
        assertTrue(host.describe(), host.runUntil { SettingsSteps.dialogView(host, R.id.base_tv_version) != null })
        val dialog = (host.current as AboutUsActivity).supportFragmentManager.findFragmentByTag("appUpdate") as AppUpdateDialog
        val texts = listOf(R.id.base_tv_version, R.id.base_tv_app_update_content).map {
            dialog.dialog!!.findViewById<android.widget.TextView>(it).text.toString()
        }
        assertTrue(texts.toString(), texts == listOf("v1.2.0", "Faster rooms"))
    }
}
