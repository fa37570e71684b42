/*
 * Starts the app from its launcher with no sign-in recorded and expects it to sign in as a guest
 * on its own. It then waits up to 30 seconds for the main screen, and the guest's name must be
 * Guest followed by its uid.
 */
package com.valsafen.login

import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.main.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in jobs, from the launcher with the app's Application, against the API stand-in.
 * Not in the test run until MCApplication compiles (its AppComponent waits on the live-room chain).
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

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
    fun firstStartSignsInAsGuestAndOpensTheMainScreen() {
        val host = AppHost()
        host.launchLauncher()
        // Allows 30 seconds, because the whole unattended start, guest sign-in included, comes
        // before the main screen.
        host.waitFor(MainActivity::class.java, 30_000)
        val user = UserSession.getUserInfo()!!
        assertEquals("Guest${user.uid}", user.userName)
        assertTrue(UserSession.isLoggedIn())
    }
}
