/*
 * Registers a new number through the SMS-code login. The test goes from the launcher to phone
 * login, switches to code mode, requests a code and reads it from ApiServer. It has a wrong code
 * refused, then enters the right one, which leads to the profile screen. One AppHost drives every
 * step, and waits stand in for a person's pauses because quick repeat taps are ignored.
 */
package com.valsafen.login

import android.view.View
import com.valsafen.AppHost
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.LoginActivity
import com.valsafen.login.view.PhoneLoginActivity
import com.valsafen.login.view.SetUserInfoActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** Log in or register with phone + SMS code, from the launcher, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SmsLoginJobTest {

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
    fun aNewPhoneWithTheTextedCodeRegistersAndGoesOnToTheProfile() {
        // Presets the stored last login type to 3; the last assertion checks it afterwards.
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        host.tap(R.id.login_iv_telephone)
        val passwordScreen = host.waitFor(PhoneLoginActivity::class.java)
        host.tap(R.id.login_tv_use_code)
        // Code mode replaces the password screen with a new PhoneLoginActivity. The check waits
        // for the old instance to stop being current before waiting for the new one.
        check(host.runUntil { host.current !== passwordScreen }) { host.describe() }
        host.waitFor(PhoneLoginActivity::class.java)

        host.type(com.valsafen.common.R.id.common_edt_telephone, "5550202")
        host.tap(R.id.login_ll_auth_code)
        val codeButton = host.current!!.findViewById<View>(R.id.login_ll_auth_code)
        // The button turning disabled shows the request went out, so lastCode is only read after
        // that.
        check(host.runUntil { !codeButton.isEnabled }) { host.describe() }   // the countdown runs
        val code = ApiServer.lastCode("5550202")!!

        // A wrong code is refused with the server's word for it, and the screen stays.
        host.type(R.id.login_edt_psd, if (code == "000000") "111111" else "000000")
        host.runUntil(600)   // a person's pause: the app ignores a tap within 500 ms of the last one
        host.tap(R.id.login_tv_login)
        assertTrue(host.describe(), host.runUntil(5_000) { host.toast() == "Incorrect or expired verification code" })
        assertTrue(host.current is PhoneLoginActivity)

        host.type(R.id.login_edt_psd, code)
        host.runUntil(600)
        host.tap(R.id.login_tv_login)
        val profile = host.waitFor(SetUserInfoActivity::class.java)
        // The profile screen must get a non-zero userId extra, since 0 is what a missing extra
        // reads as.
        assertNotEquals(0, profile.intent.getIntExtra("userId", 0))
        // The login type preset to 3 is still 3 after the code login.
        assertEquals(3, PrefsHelper.getDefault().getInt("last_login_type", 0))
    }
}
