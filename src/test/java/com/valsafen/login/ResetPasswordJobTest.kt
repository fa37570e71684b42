/*
 * Runs the forgotten-password flow end to end under Robolectric. An account is first seeded over
 * the API with a hashed password and a completed profile. The app is then steered from the
 * launcher through phone login and the three reset steps, and back to phone login. One AppHost
 * drives every step, and ApiServer.lastCode supplies the texted code, so that lookup must follow
 * the get-code tap. The servers are started once for the class and stopped after it.
 */
package com.valsafen.login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.LoginActivity
import com.valsafen.login.view.PhoneLoginActivity
import com.valsafen.login.view.ResetPsdStep1Activity
import com.valsafen.login.view.ResetPsdStep2Activity
import com.valsafen.login.view.ResetPsdStep3Activity
import com.valsafen.main.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import com.valsafen.common.R as CommonR

/** Resetting a forgotten password in three steps from the phone login's "forgot" link. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJobTest {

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
    fun aResetPasswordLogsInAndTheOldOneIsRefused() {
        // The seeded password goes over the API as the MD5 hex of "Old1pass". The later refused
        // attempt types the plain text into the app.
        val seeded = AppHost.post("api/user/operate/logOrReg",
            """{"nationCode":"1","mobile":"5550166","passWord":"${Md5Utils.md5Hex("Old1pass")}"}""")
        // The uid is pulled from the raw reply with a regex on "uid":<digits>, and the !! fails
        // the test if the reply has none. It is kept to check at the end that the new password
        // opened the same account.
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        // The profile is completed on the server, and the final login is expected to land on
        // MainActivity. A new phone goes to the profile screen instead, as SmsLoginJobTest checks.
        AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"Dana","birthDay":"1991-05-06","gender":2}""")

        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        // Lets the login screen settle for a second before its first tap.
        host.runUntil(1_000)
        host.tap(R.id.login_iv_telephone)
        host.waitFor(PhoneLoginActivity::class.java)
        host.tap(R.id.login_tv_forget_psd)

        host.waitFor(ResetPsdStep1Activity::class.java)
        host.type(CommonR.id.common_edt_telephone, "5550166")
        host.tap(R.id.login_tv_reset_psd_getcode)
        host.waitFor(ResetPsdStep2Activity::class.java)
        // Read only after step 2 is showing, which the get-code tap leads to. The !! fails if no
        // code was recorded for the number.
        val code = ApiServer.lastCode("5550166")!!
        // The code widget is a ViewGroup whose first child is the EditText, so the text is set on
        // that child directly. This reference is reused for the second, correct entry.
        val codeField = (host.current!!.findViewById<View>(R.id.login_edt_step2_code) as ViewGroup).getChildAt(0) as EditText
        // Picks a wrong code that can't equal the real one: 4321 if the real code is 1234,
        // otherwise 1234.
        codeField.setText(if (code == "1234") "4321" else "1234")
        host.tap(R.id.login_tv_step2_confirm)
        // The refusal must show the toast and keep step 2 current, since codeField still belongs
        // to this screen.
        assertTrue(host.describe(), host.runUntil { host.toast() == "Incorrect or expired verification code" })
        assertTrue(host.current is ResetPsdStep2Activity)
        codeField.setText(code)
        host.tap(R.id.login_tv_step2_confirm)

        host.waitFor(ResetPsdStep3Activity::class.java)
        host.type(R.id.login_setpsd_edt, "New2pass")
        host.type(R.id.login_setpsd_edt_again, "New2pass")
        host.tap(R.id.login_tv_setpsd_next)
        // Saving the new password returns to phone login, where both fields are typed again.
        host.waitFor(PhoneLoginActivity::class.java)

        host.type(CommonR.id.common_edt_telephone, "5550166")
        host.type(R.id.login_edt_psd, "Old1pass")
        host.tap(R.id.login_tv_login)
        // The old password must be refused with the toast while the phone login screen stays
        // current.
        val refused = host.runUntil { host.toast() == "Incorrect phone number or password" }
        assertTrue(host.describe(), refused && host.current is PhoneLoginActivity)

        host.type(R.id.login_edt_psd, "New2pass")
        host.tap(R.id.login_tv_login)
        host.waitFor(MainActivity::class.java)
        // The session's uid equals the seeded one, so the new password opened the same account.
        assertEquals(uid, UserSession.getUserInfo()!!.uid)
    }
}
