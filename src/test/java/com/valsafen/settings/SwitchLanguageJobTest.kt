/*
 * Switches the app to Arabic and checks that the choice outlasts a restart. Picking a language
 * ends the process, so the test installs a SecurityManager whose checkExit throws ProcessExit,
 * catching the exit instead of stopping the JVM. It then closes every activity, launches the app
 * again from its launch intent, and checks the list, the configuration's locale and the
 * right-to-left layout. The default Locale and LocaleList are restored at the end so later tests
 * keep theirs.
 */
package com.valsafen.settings

import android.os.LocaleList
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.mine.view.SwitchLanguageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.util.Locale

/** Choosing Arabic saves it and restarts the app, which then runs in Arabic, laid out right to left. */
@RunWith(RobolectricTestRunner::class)
class SwitchLanguageJobTest {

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

    /** The phone ends the app's process when it exits; here the exit is stopped and reported. */
    private class ProcessExit : SecurityException("process exit")

    private fun list(host: AppHost): RecyclerView {
        /**
         * Depth-first search for the first RecyclerView under the screen's decor view; the !!
         * fails when the screen has none.
         */
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(host.current!!.window.decorView)!!
    }

    /** The languages the list marks as the current one. */
    private fun selected(host: AppHost): List<String> {
        val list = list(host)
        // A row counts as selected when its status icon is VISIBLE; only rows currently laid out
        // are read.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.mine_iv_language_status).visibility == android.view.View.VISIBLE }
            .map { it.findViewById<android.widget.TextView>(R.id.mine_tv_language).text.toString() }
    }

    private fun openLanguages(host: AppHost) {
        SettingsSteps.openMe(host)
        host.tap(R.id.mine_layout_item_language)
        host.waitFor(SwitchLanguageActivity::class.java)
        host.runUntil(500)
    }

    @Test
    fun arabicIsKeptAcrossTheRestart() {
        val defaults = Locale.getDefault()
        try {
            val uid = SettingsSteps.register("5550501", "Lang1pass", "Li")
            val host = AppHost()
            SettingsSteps.signIn(host, uid, "Lang1pass")
            openLanguages(host)
            assertEquals(listOf("Mine english"), selected(host))

            val list = list(host)
            // checkPermission is overridden to allow everything, so while this manager is
            // installed only an exit is stopped.
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) = throw ProcessExit()
            })
            val exited = try {
                host.runUntil(600)
                Thread.sleep(350)
                // The third row is clicked, which the test expects to be Arabic.
                list.getChildAt(2).performClick()
                false
            } catch (e: ProcessExit) {
                true
            } finally {
                // The manager is removed in finally, so a failed click cannot leave exits blocked
                // for later tests.
                System.setSecurityManager(null)
            }
            assertTrue(exited)

            // The process is gone: its screens close, and the phone starts the app again.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            ActivityUtils.finishAllActivities()
            host.runUntil(500)
            val again = AppHost()
            val app = RuntimeEnvironment.getApplication()
            again.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            again.waitFor(MainActivity::class.java)
            openLanguages(again)
            assertEquals(listOf("Mine arabic"), selected(again))
            // locales[0] is the first locale of the new screen's configuration, which must now be
            // Arabic.
            assertEquals("ar", again.current!!.resources.configuration.locales[0].language)
            assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, again.current!!.findViewById<android.view.View>(android.R.id.content).layoutDirection)
        } finally {
            // Both defaults are restored so Arabic does not carry into later tests in the same
            // JVM.
            Locale.setDefault(defaults)
            LocaleList.setDefault(LocaleList(defaults))
        }
    }
}
