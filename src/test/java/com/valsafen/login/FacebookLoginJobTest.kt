/*
 * Starts the app from its launcher with a last sign-in way already recorded, waits for the login
 * chooser and taps its Facebook button. The Facebook SDK must already be initialized by startup.
 * Its login can't finish here and returns cancelled, which the test sees as the cancel toast with
 * the same chooser still on top.
 */
package com.valsafen.login

import android.view.View
import com.facebook.FacebookSdk
import com.valsafen.AppHost
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login chooser's Facebook button hands sign-in to the Facebook SDK. Its login screen can't
 * reach Facebook here and comes back cancelled: the app says so and stays on the chooser.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookLoginJobTest {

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
    fun theFacebookButtonGoesThroughTheSdkAndACancelKeepsTheChooser() {
        // Written before launch so that startup reads a recorded last sign-in way.
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        val chooser = host.waitFor(LoginActivity::class.java)
        // Gives the chooser a second of app time to finish starting before the SDK check.
        host.runUntil(1_000)
        assertTrue(FacebookSdk.isInitialized())
        chooser.findViewById<View>(R.id.login_iv_facebook).performClick()
        check(host.runUntil { host.toast() == chooser.getString(R.string.login_cancel) }) { host.describe() }
        // Compares identity, not type, so the chooser must be neither replaced nor recreated.
        assertTrue(host.describe(), host.current === chooser)
    }
}
