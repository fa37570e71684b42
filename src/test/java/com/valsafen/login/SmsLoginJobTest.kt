package com.valsafen.login

import android.view.View
import android.widget.EditText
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

/** A4: log in or register with phone + SMS code, from the launcher, against the API stand-in. */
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

    private fun type(host: AppHost, id: Int, text: String) {
        host.current!!.findViewById<EditText>(id).setText(text)
    }

    private fun tap(host: AppHost, id: Int) {
        host.current!!.findViewById<View>(id).performClick()
    }

    @Test
    fun aNewPhoneWithTheTextedCodeRegistersAndGoesOnToTheProfile() {
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        tap(host, R.id.login_iv_telephone)
        val passwordScreen = host.waitFor(PhoneLoginActivity::class.java)
        tap(host, R.id.login_tv_use_code)
        check(host.runUntil { host.current !== passwordScreen }) { host.describe() }
        host.waitFor(PhoneLoginActivity::class.java)

        type(host, com.valsafen.common.R.id.common_edt_telephone, "5550202")
        tap(host, R.id.login_ll_auth_code)
        val codeButton = host.current!!.findViewById<View>(R.id.login_ll_auth_code)
        check(host.runUntil { !codeButton.isEnabled }) { host.describe() }   // the countdown runs
        val code = ApiServer.lastCode("5550202")!!

        // A wrong code is refused with the server's word for it, and the screen stays.
        type(host, R.id.login_edt_psd, if (code == "000000") "111111" else "000000")
        host.runUntil(600)   // a person's pause: the app ignores a tap within 500 ms of the last one
        tap(host, R.id.login_tv_login)
        assertTrue(host.describe(), host.runUntil(5_000) { host.toast() == "Incorrect or expired verification code" })
        assertTrue(host.current is PhoneLoginActivity)

        type(host, R.id.login_edt_psd, code)
        host.runUntil(600)
        tap(host, R.id.login_tv_login)
        val profile = host.waitFor(SetUserInfoActivity::class.java)
        assertNotEquals(0, profile.intent.getIntExtra("userId", 0))
        assertEquals(3, PrefsHelper.getDefault().getInt("last_login_type", 0))
    }
}
