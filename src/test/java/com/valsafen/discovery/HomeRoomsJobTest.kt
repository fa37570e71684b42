/*
 * Opens a live room through the API as a registered user, then starts the app with no account. It
 * checks that the home tab lists the room's title and that going live sends a guest to login.
 */
package com.valsafen.discovery

import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.login.view.LoginActivity
import com.valsafen.main.view.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab lists the rooms hosts have on air. */
@RunWith(RobolectricTestRunner::class)
class HomeRoomsJobTest {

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
    fun aRoomOpenedOnAnotherPhoneShowsOnTheHomeTab() {
        val hana = Accounts.register("5550601", "Hana")
        // Created before the app starts, so the home list's first load already includes it.
        AppHost.post("api/chat/live/createLiveRoom", """{"title":"Hana sings","voiceVideoType":1,"type":1}""", hana.token)

        // The first start signs in as a guest and opens the main screen on the home tab.
        val host = AppHost()
        host.launchLauncher()
        // A 30,000 ms limit, since the guest start-up comes before the main screen.
        host.waitFor(MainActivity::class.java, 30_000)
        assertTrue(host.describe(), host.runUntil { "Hana sings" in host.texts() })

        // A guest can't go live: the button asks to log in first.
        host.tap(R.id.main_iv_room_start_live)
        host.waitFor(LoginActivity::class.java)
    }
}
