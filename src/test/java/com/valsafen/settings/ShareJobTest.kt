/*
 * Shares a live room with a mutual follower from the room's more panel, then follows the card into
 * chat. Accounts are registered and made to follow each other through the server using their saved
 * tokens. The viewer enters a remote host's room, opens the share row, searches the contacts and
 * shares to the one match. The result is checked in three places: the local IM server's history,
 * the server's kept shares, and the viewer's own message list and chat screen.
 */
package com.valsafen.settings

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.enterRoom
import com.valsafen.im.service.messagecontent.RXShareLiveRoomMessageContent
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.main.view.MainActivity
import com.valsafen.message.view.P2PChatActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.SettingsApi

/** A viewer shares the room with a friend from the room's more panel; the room's card reaches their chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ShareJobTest {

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

    /** The showing row of a dialog's list that reads [text]. */
    private fun row(list: View, text: String): View? {
        // Depth first, the first shown TextView whose text equals the label is taken; EditText is
        // excluded so a search box holding the same text never matches.
        fun find(v: View): View? = when {
            v is android.widget.TextView && v !is EditText && v.isShown && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = find(list) ?: return null
        // From the label it climbs parents up to the view whose parent is the RecyclerView, giving
        // the whole clickable row; the label must sit inside that list.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun aSharedRoomReachesTheFriendsChat() {
        val hana = RemoteHost("Hana", "5551401")
        hana.openRoom("Hana sings")
        val uid = SettingsSteps.register("5551402", "Share1pass", "Ria")
        val kim = SettingsSteps.register("5551403", "Share2pass", "Kim")
        // This third account is never followed, but its nickname also matches the later search
        // "ki", so a single result shows the search keeps to friends.
        SettingsSteps.register("5551404", "Share3pass", "Kip")
        // Ria and Kim follow each other: friends.
        AppHost.post("api/user/userRelation/followUser", """{"targetUid":$kim,"status":1}""", SettingsSteps.tokens[uid]!!)
        AppHost.post("api/user/userRelation/followUser", """{"targetUid":$uid,"status":1}""", SettingsSteps.tokens[kim]!!)
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Share1pass")
        host.enterRoom(hana)

        host.tap(R.id.live_iv_room_bottom_more)
        // The share label is read from the string resource, so the row is found whatever the app's
        // language.
        assertTrue(host.describe(), host.runUntil { SettingsSteps.dialogView(host, R.id.live_rv_tool_more)?.let { row(it, host.current!!.getString(com.valsafen.base.R.string.base_share)) } != null })
        host.runUntil(600)
        Thread.sleep(350)
        row(SettingsSteps.dialogView(host, R.id.live_rv_tool_more)!!, host.current!!.getString(com.valsafen.base.R.string.base_share))!!.performClick()
        assertTrue(host.describe(), host.runUntil { SettingsSteps.dialogView(host, R.id.share_rv_contacts)?.let { row(it, "Kim") } != null })
        // Typing in the box and clearing it before any search leaves the list as it was.
        (SettingsSteps.dialogView(host, R.id.share_edt_search) as EditText).apply { setText("k"); setText("") }
        host.runUntil(600)
        assertTrue(host.describe(), row(SettingsSteps.dialogView(host, R.id.share_rv_contacts)!!, "Kim") != null)
        // Searching with an empty box does nothing; searching a name finds only the friends it matches.
        SettingsSteps.tapDialog(host, R.id.share_tv_search)
        (SettingsSteps.dialogView(host, R.id.share_edt_search) as EditText).setText("ki")
        SettingsSteps.tapDialog(host, R.id.share_tv_search)
        host.runUntil(1_000)
        val contacts = SettingsSteps.dialogView(host, R.id.share_rv_contacts) as RecyclerView
        // childCount counts the rows laid out, so 1 means only the matching friend is left.
        assertEquals(1, contacts.childCount)
        host.runUntil(600)
        Thread.sleep(350)
        row(contacts, "Kim")!!.performClick()
        SettingsSteps.tapDialog(host, R.id.share_tv_start_share)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Share success" })

        // The card is in Kim's chat, from Ria; Ria's chat with Kim (listed under Kim's id: her own card names no receiver) shows it.
        val atKim = LocalImServer.history(kim.toString(), Conversation.ConversationType.PRIVATE, uid.toString())
        assertTrue(atKim.single().content.extra!!.contains("Hana sings"))
        assertTrue(atKim.single().content is RXShareLiveRoomMessageContent)
        assertEquals("Ria", atKim.single().content.userInfo.name)
        // The kept share's uid list must hold just the friend.
        assertEquals(listOf(kim), (SettingsApi.kept("shares").single() as Map<*, *>)["uidList"])
        host.current!!.finish()
        host.waitFor(MainActivity::class.java)
        host.tap(R.id.main_tab_message)
        assertTrue(host.describe(), host.runUntil { kim.toString() in host.texts() })
        // The first row of the message list is tapped, expected to be the conversation just made.
        host.current!!.findViewById<RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()
        host.waitFor(P2PChatActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Hana sings" in host.texts() })
    }
}
