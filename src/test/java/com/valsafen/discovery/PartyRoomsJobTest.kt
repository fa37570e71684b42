/*
 * Creates a party room through the API and checks that the party tab lists it for a guest. It then
 * signs in a follower and checks that the follow page shows the room and later drops it. followTab
 * looks the follow page's view up anew on each call rather than keeping it.
 */
package com.valsafen.discovery

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.call.CallSteps.texts
import com.ixsafen.call.PartyFollowFragment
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

/** The party tab lists the voice rooms hosts have open. */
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
        // The answer is kept: its roomId is needed to end the room later.
        val room = AppHost.post("api/chat/live/createLiveRoom", """{"title":"Karaoke night","voiceVideoType":2,"type":3}""", ivy.token)

        val host = AppHost()
        host.launchLauncher()
        host.waitFor(MainActivity::class.java, 30_000)
        host.tap(R.id.main_tab_call)
        assertTrue(host.describe(), host.runUntil { "Karaoke night" in host.texts() })

        // A guest can't open a party room of their own: the button asks to log in first.
        host.tap(R.id.party_iv_room_start_live)
        host.waitFor(LoginActivity::class.java)

        // Signed in as Ann, who follows Ivy: the follow tab lists Ivy's room, and drops it once it
        // has ended and the tab is opened again.
        val ann = Accounts.register("5550702", "Ann")
        AppHost.post("api/user/userRelation/followUser", """{"targetUid":${ivy.uid},"status":1}""", ann.token)
        // The host is on the login screen here, which is where signInById has to start.
        Accounts.signInById(host, ann)
        host.tap(R.id.main_tab_call)
        val pager = host.current!!.findViewById<ViewPager2>(R.id.party_vp_room)
        // Searches the child fragments of every fragment in the activity; first and requireView
        // throw if the page or its view is missing.
        val followTab = { (host.current as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.first { it is PartyFollowFragment }.requireView() }
        // false switches pages without smooth scrolling, so page 0 is current at once.
        pager.setCurrentItem(0, false)
        assertTrue(host.describe(), host.runUntil { "Karaoke night" in texts(followTab()) })
        pager.setCurrentItem(1, false)
        val roomId = Regex("\"roomId\":(\\d+)").find(room)!!.groupValues[1]
        AppHost.post("api/chat/live/endLiveRoom", """{"roomId":$roomId}""", ivy.token)
        host.runUntil(1_000)
        pager.setCurrentItem(0, false)
        // isShown makes the check require the follow page in view, not only the title gone; the
        // wait lasts up to 5,000 ms.
        assertTrue(host.describe(), host.runUntil(5_000) { followTab().isShown && "Karaoke night" !in texts(followTab()) })
    }
}
