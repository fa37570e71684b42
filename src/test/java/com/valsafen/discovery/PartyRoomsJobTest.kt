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

/** B5: the party tab lists the voice rooms hosts have open. */
@RunWith(RobolectricTestRunner::class)
class PartyRoomsJobTest {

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
    fun aPartyRoomOpenedOnAnotherPhoneShowsOnThePartyTab() {
        val ivy = Accounts.register("5550701", "Ivy")
        AppHost.post("api/chat/live/createLiveRoom", """{"title":"Karaoke night","voiceVideoType":2,"type":3}""", ivy.token)

        val host = AppHost()
        host.launchLauncher()
        host.waitFor(MainActivity::class.java, 30_000)
        host.tap(R.id.main_tab_call)
        assertTrue(host.describe(), host.runUntil { "Karaoke night" in host.texts() })

        // A guest can't open a party room of their own: the button asks to log in first.
        host.tap(R.id.party_iv_room_start_live)
        host.waitFor(LoginActivity::class.java)
    }
}
