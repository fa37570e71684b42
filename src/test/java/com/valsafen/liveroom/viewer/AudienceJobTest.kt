/*
 * Follows a viewer into another host's chat room and checks the room card, the online audience and
 * the contribution rank. The room, a second viewer and his gift are all set up through RemoteHost,
 * Accounts and API posts before the local viewer launches. The local viewer reaches the room from
 * the call tab. dialog(tag) looks up the room's dialogs by tag, and each check polls with
 * host.runUntil, so the card must be dismissed before the audience dialog is opened.
 */
package com.valsafen.liveroom.viewer

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.view.LiveRoomActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A chat room's card, its online audience and who gave its host the most. */
@RunWith(RobolectricTestRunner::class)
class AudienceJobTest {

    /**
     * Servers start once for the class and stop after its last test.
     */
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
    fun roomCardAudienceAndContributions() {
        val bob = RemoteHost("Bob", "5550102")
        // type = 2 opens a chat room.
        bob.openRoom("Night talk", type = 2)
        // Dan, on another phone, is in the room and gives Bob a heart (10 diamonds).
        val dan = Accounts.register("5550104", "Dan")
        // 100 diamonds cover the one 10-diamond heart.
        ApiServer.setDiamonds(dan.uid, 100)
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":${bob.roomId}}""", dan.token)
        AppHost.post("api/chat/gift/sendGift", """{"giftId":2,"roomId":${bob.roomId},"num":1,"targetUidList":""}""", dan.token)

        // launchViewer starts the app signed in as the registered account.
        val host = launchViewer(Accounts.register("5550103", "Carol"))
        host.tap(R.id.main_tab_call)
        host.tapRow("Night talk")
        host.waitFor(LiveRoomActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Night talk" in host.texts() })
        val room = host.current as FragmentActivity
        // Returns null when no fragment has the tag or it is not a DialogFragment.
        fun dialog(tag: String) = room.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

        // The room's card: its title and its place among this week's rooms.
        host.tap(R.id.room_iv_avatar)
        assertTrue(host.describe(), host.runUntil { dialog("room_info")?.let { "Night talk" in dialogTexts(it) } == true })
        // The clock runs a full second so the week rank loads; as the only room it ranks 1.
        host.runUntil(1_000)
        assertEquals("1", dialog("room_info")!!.requireView().findViewById<android.widget.TextView>(R.id.live_tv_week_rank_cup).text.toString())
        // dismissNow removes the card at once, so it no longer covers the audience count.
        dialog("room_info")!!.dismissNow()

        // The audience: Dan and Carol are online; Dan gave the most in this live.
        assertTrue(host.describe(), host.runUntil { findText(room.window.decorView, "2") != null })
        host.tap(R.id.live_tv_room_audience_count)
        assertTrue(host.describe(), host.runUntil { dialog("OnlineAudience") != null })
        val tabs = { dialog("OnlineAudience")!!.requireView().findViewById<TabLayout>(R.id.live_tab_rank) }
        // Tab 2 lists who is online; tab 1 ranks contributions, with the top giver in the header.
        host.tapView(tabs().getTabAt(2)!!.view)
        assertTrue(host.describe(), host.runUntil { dialogTexts(dialog("OnlineAudience")!!).containsAll(listOf("Dan", "Carol")) })
        host.tapView(tabs().getTabAt(1)!!.view)
        assertTrue(host.describe() + dialogTexts(dialog("OnlineAudience")!!), host.runUntil {
            val page = dialog("OnlineAudience")!!.requireView()
            page.findViewById<android.widget.TextView>(R.id.live_tv_header_user_name)?.text == "Dan" &&
                page.findViewById<android.widget.TextView>(R.id.live_tv_header_diamond_count)?.text == "10"
        })
    }
}
