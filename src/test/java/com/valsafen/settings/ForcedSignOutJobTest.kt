/*
 * Checks that signing the same account in again from outside the app ends the app's own session.
 * The app's next server call then returns it to the login screen with an expiry toast and no
 * stored user. The servers start once for the class and stop after it.
 */
package com.valsafen.settings

import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.utils.Md5Utils
import com.valsafen.login.view.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in on another phone ends this session; the next answer (retCode 4020) signs the app out. */
@RunWith(RobolectricTestRunner::class)
class ForcedSignOutJobTest {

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
    fun aSessionEndedElsewhereReturnsToTheLoginScreen() {
        val uid = SettingsSteps.register("5551001", "Out1pass", "Rio")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Out1pass")
        SettingsSteps.openMe(host)

        // Posting the uid and the MD5 of the password straight to the login endpoint makes the
        // second sign-in without going through the app.
        AppHost.post("api/user/operate/uidLogin", """{"uid":$uid,"passWord":"${Md5Utils.md5Hex("Out1pass")}"}""")
        host.tap(R.id.mine_layout_item_setting)
        host.waitFor(LoginActivity::class.java)
        assertEquals("Your session has expired, please log in again", host.toast())
        assertTrue(UserSession.getUserInfo() == null)
    }
}
