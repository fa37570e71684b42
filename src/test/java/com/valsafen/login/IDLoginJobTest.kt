/*
 * Registers an account through the API as another phone would, with the password's MD5 digest and
 * a completed profile. It then signs in to that account on this device by id and password. The
 * login screen is reached from the chooser's id button. A wrong password must leave the same
 * screen showing the error toast, with no session. The right password must open the main screen
 * with that account and keep 4 as the last sign-in way.
 */
package com.valsafen.login

import android.view.View
import android.widget.EditText
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.IDLoginActivity
import com.valsafen.login.view.LoginActivity
import com.valsafen.main.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with the user id and password of an account registered elsewhere. */
@RunWith(RobolectricTestRunner::class)
class IDLoginJobTest {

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
    fun userIdAndPasswordOpenTheMainScreenWithThatAccount() {
        // Registered on another phone, with the password digest that phone's client sends.
        val seeded = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"5550155","passWord":"${Md5Utils.md5Hex("Secret55")}"}""")
        // Reads the uid from the raw JSON; it is the id typed on screen below.
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        // Completes the profile so that the sign-in lands on the main screen with this nickname.
        AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"Carol","birthDay":"1992-03-04","gender":2}""")

        PrefsHelper.getDefault().putInt("last_login_type", 4)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        host.current!!.findViewById<View>(R.id.login_iv_id).performClick()
        val screen = host.waitFor(IDLoginActivity::class.java)
        screen.findViewById<EditText>(R.id.login_edt_id).setText(uid.toString())
        val login = screen.findViewById<View>(R.id.login_tv_login)
        fun logIn(password: String) {
            screen.findViewById<EditText>(R.id.login_edt_psd).setText(password)
            // Checks the button is enabled with both fields filled before tapping it.
            assertTrue(host.describe(), login.isEnabled)
            // A person's pause: the app ignores a tap within 500 ms (app clock) or, on this
            // button, 300 ms (wall clock) of the last one.
            host.runUntil(600)
            // A real sleep covers the 300 ms wall-clock guard, which runUntil does not advance.
            Thread.sleep(350)
            login.performClick()
        }

        logIn("Secret56")
        assertTrue(host.describe(), host.runUntil { host.toast() == "Incorrect ID or password" })
        // After the wrong password, the screen is still the id login and no user is stored.
        assertTrue(host.current is IDLoginActivity && UserSession.getUserInfo() == null)

        logIn("Secret55")
        host.waitFor(MainActivity::class.java)
        assertEquals(uid, UserSession.getUserInfo()!!.uid)
        assertEquals("Carol", UserSession.getUserInfo()!!.userName)
        // The last sign-in way is still 4 after a successful id sign-in.
        assertEquals(4, PrefsHelper.getDefault().getInt("last_login_type", 0))
    }
}
