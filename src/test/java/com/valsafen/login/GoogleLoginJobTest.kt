/*
 * Signs in with Google twice from the login chooser: first as a device account whose user is
 * banned, then as a new one. The banned user is created beforehand by posting a third-party login
 * straight to the API. GoogleCredentialProvider is told which device account to offer before each
 * tap. The first tap must end in the block dialog with the uid and reason, and the second in
 * profile setup for a newly created account, confirmed by logging in again through the API. The
 * provider's account is cleared after the class.
 */
package com.valsafen.login

import android.view.View
import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.dialog.AccountBlockDialog
import com.valsafen.login.view.LoginActivity
import com.valsafen.login.view.SetUserInfoActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import stubs.signin.GoogleCredentialProvider

/** The login chooser's Google sign-in, from the launcher, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoogleLoginJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Clears the device account so later test classes in the same process don't start with
            // it.
            GoogleCredentialProvider.setDeviceAccount(null, null)
            AppHost.stopServers()
        }
    }


    /**
     * Takes the first "uid": number from the raw JSON and throws if there is none, so a failed
     * request fails the test here.
     */
    private fun uidOf(answer: String) = Regex("\"uid\":(\\d+)").find(answer)!!.groupValues[1].toInt()

    @Test
    fun aBlockedAccountIsToldWhyAndANewOneGoesOnToTheProfileSetup() {
        val blocked = uidOf(AppHost.post("api/user/operate/thirdLogin", """{"third":"google","thirdId":"carol@example.com","token":"t"}"""))
        // Bans that uid with the reason Spam; the dialog must show both.
        ApiServer.ban(blocked, 0, "Spam")
        GoogleCredentialProvider.setDeviceAccount("carol@example.com", "Carol")
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        val chooser = host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        // Only the last way of signing in is tagged (3: phone).
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), listOf(R.id.tv_last_login_google,
            R.id.tv_last_login_facebook, R.id.tv_last_login_id, R.id.tv_last_login_telphone).map { chooser.findViewById<View>(it).visibility })
        chooser.findViewById<View>(R.id.login_iv_google).performClick()
        // The dialog is found by its fragment tag, so this relies on the tag it is shown with.
        check(host.runUntil { chooser.supportFragmentManager.findFragmentByTag("AccountBlockDialog") != null }) { host.describe() }
        val dialog = chooser.supportFragmentManager.findFragmentByTag("AccountBlockDialog") as AccountBlockDialog
        val view = dialog.requireView()
        assertEquals(chooser.getString(R.string.login_account_is_blocked), view.findViewById<TextView>(R.id.tv_title).text.toString())
        // Uses endsWith because the uid and reason views hold a label before the value.
        assertTrue(view.findViewById<TextView>(R.id.tv_uid).text.endsWith(blocked.toString()))
        assertTrue(view.findViewById<TextView>(R.id.tv_reason).text.endsWith("Spam"))
        view.findViewById<View>(R.id.img_close).performClick()
        // Gives the dialog time to close; the same chooser must still be on top.
        host.runUntil(600)
        assertTrue(host.describe(), host.current === chooser)

        // Another account on the sheet: new to the app, so the profile setup follows.
        GoogleCredentialProvider.setDeviceAccount("alice@example.com", "Alice")
        chooser.findViewById<View>(R.id.login_iv_google).performClick()
        // A first sign-in with this account leads to profile setup, not the main screen.
        val setup = host.waitFor(SetUserInfoActivity::class.java)
        // The stand-in now holds an account bound to this Google id: signing in with it elsewhere
        // logs in to the same uid.
        val again = AppHost.post("api/user/operate/thirdLogin", """{"third":"google","thirdId":"alice@example.com","token":"t"}""")
        assertTrue(again, again.contains("\"event\":\"login\""))
        // The uid in the setup screen must be the one the server returns for this Google id.
        assertEquals(uidOf(again), setup.userId)
        // After the Google sign-in, the recorded last way changes from 3 to 1.
        assertEquals(1, PrefsHelper.getDefault().getInt("last_login_type", 0))
    }
}
