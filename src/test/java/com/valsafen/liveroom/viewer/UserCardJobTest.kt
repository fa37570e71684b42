/*
 * Checks what a room admin can do from another user's card, and defines the two card helpers that
 * the seat-invite test reuses. A remote host opens a room and makes this device's account an admin
 * through the API. That admin enters on this device, while a target account enters only through an
 * API call and speaks through the local IM server. Each action closes the card, so the card is
 * reopened from the target's chat line before every one: follow (first refused by the target's
 * privacy setting, then allowed), gift, @-mention, mute, private chat and kick. Each action is
 * checked in the UI and, where server state changes, by an API read.
 */
package com.valsafen.liveroom.viewer

import android.net.Uri
import android.view.View
import android.widget.TextView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.dialog.ChatRoomKickOutDialog
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.message.view.P2PChatActivity
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.widget.gift.GiftDialogFragment
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's card in the room, opened by a tap on their message, and what the room's admin does from it. */
@RunWith(RobolectricTestRunner::class)
class UserCardJobTest {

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

    /**
     * This is lateinit and set inside the test, so string() throws if called before the room is
     * entered.
     */
    private lateinit var host: AppHost

    /**
     * Resolves the resource through the activity currently on top, so it needs host set and an
     * activity showing.
     */
    private fun string(id: Int) = host.current!!.getString(id)

    @Test
    fun adminFollowsMutesAndKicksAUserFromTheirCard() {
        val alice = RemoteHost("Alice", "5550401")
        alice.openRoom("Morning show")
        val bob = Accounts.register("5550402", "Bob")
        val dan = Accounts.register("5550403", "Dan")
        // Done before this device's account enters, so it is already an admin when the room loads.
        AppHost.post("api/chat/manager/setAs", """{"roomId":${alice.roomId},"uid":"${bob.uid}"}""", alice.token)
        // Dan takes no new followers unless he follows them.
        AppHost.post("api/user/set/setPrivacy", """{"type":2,"value":1}""", dan.token)
        host = enterRoomFromHome(bob, "Morning show", "Alice")
        // No second device runs: the target is in the room only on the server, and its one chat
        // line is the only way to reach its card.
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":${alice.roomId}}""", dan.token)
        LocalImServer.send("${dan.uid}", Conversation.ConversationType.CHATROOM, alice.roomId.toString(),
            TextMessage.obtain("Hello from Dan").apply { userInfo = UserInfo("${dan.uid}", "Dan", Uri.EMPTY) })

        // The card shows Dan; he takes no followers, so following is refused before any request.
        var card = host.openCard("Hello from Dan")
        // The card's contents load after it opens, so the test waits for the name before tapping.
        check(host.runUntil { "Dan" in host.textsIn(card) }) { host.textsIn(card).toString() }
        host.tapView(card.findViewById(R.id.live_fl_personal_follow))
        // Follow is refused with a toast, compared against the app's own string resource.
        assertTrue(host.describe(), host.runUntil { host.toast() == string(R.string.live_user_can_not_follow) })
        // Lifts the privacy setting on the server. The card is reopened so that it reads the new
        // setting.
        AppHost.post("api/user/set/setPrivacy", """{"type":2,"value":0}""", dan.token)
        card = host.openCard("Hello from Dan")
        host.tapView(card.findViewById(R.id.live_fl_personal_follow))
        val followText = card.findViewById<TextView>(R.id.live_tv_personal_follow)
        assertTrue(host.runUntil { followText.text.toString() == string(R.string.live_personal_followed) })
        // Reads the target as seen by the signed-in user on this device, so boolFollow and
        // boolMuzzled are from that user's side. Being a lambda, each call fetches fresh data.
        val danAsSeen = { get("api/chat/live/getLiveUserInfo?roomId=${alice.roomId}&targetUid=${dan.uid}", UserSession.userInfo!!.apiToken) }
        assertTrue(danAsSeen(), danAsSeen().contains("\"boolFollow\":true"))

        // Gift: the gift panel opens for Dan.
        host.tapAction(card, string(R.string.live_personal_sent_gift))
        // Uses check rather than assert, failing with the screen description if the panel never
        // opens.
        check(host.runUntil { host.dialogs().any { it is GiftDialogFragment } }) { host.describe() }

        // @: the room's input opens addressed to Dan.
        card = host.openCard("Hello from Dan")
        // The gift panel is still open here; openCard dismisses every dialog first, so the card
        // can be reached again.
        host.tapAction(card, string(R.string.live_personal_at))
        assertTrue(host.describe(), host.runUntil { host.texts().any { "@Dan" in it } })

        // Mute: Dan may not write in the room any more.
        card = host.openCard("Hello from Dan")
        host.tapAction(card, string(R.string.live_host_tool_nosay))
        assertTrue(host.describe(), host.runUntil { host.toast() == string(R.string.live_shutup_success) })
        // The mute must also show in server state, not only in the toast.
        assertTrue(danAsSeen().contains("\"boolMuzzled\":true"))

        // Chat: a private chat with Dan opens; back in the room.
        card = host.openCard("Hello from Dan")
        host.tapAction(card, string(R.string.live_personal_sayhi))
        // Once the private chat activity is on top, finishing it returns to the room. Waiting for
        // the room keeps the next openCard searching the room's window.
        host.waitFor(P2PChatActivity::class.java)
        host.current!!.finish()
        host.waitFor(LiveRoomActivity::class.java)

        // Kick: Dan is put out of the room and can't come back.
        card = host.openCard("Hello from Dan")
        host.tapAction(card, string(R.string.live_host_tool_out))
        // The kick asks for confirmation in its own dialog, whose confirm button is tapped next.
        host.dialogWindow(ChatRoomKickOutDialog::class.java)
        host.tapInDialog(R.id.tv_confirm)
        assertTrue(host.describe(), host.runUntil { host.texts().any { "@Dan " + string(R.string.live_has_be_kick_off) in it } })
        val again = AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":${alice.roomId}}""", dan.token)
        // A fresh enter request as the kicked user is refused with this message.
        assertTrue(again, again.contains("put out of this room"))
        // After the kick, no card remains open.
        assertEquals(0, host.dialogs().count { it is PersonalInfoDialogFragment })
    }
}

/** Taps the room's chat line showing [text] and waits for the card it opens. */
fun AppHost.openCard(text: String): View {
    // Closes every open dialog first, so the chat line is searched in the room's window and not
    // under a card or panel. The 300 ms run lets the dismissals finish.
    dialogs().forEach { it.dismissAllowingStateLoss() }
    runUntil(300)
    // Matches any shown TextView containing text under the current window. The first match in
    // traversal order wins, and the lambda searches again on every poll.
    val line = { MoneySteps.views(current!!.window.decorView, TextView::class.java).firstOrNull { it.isShown && text in it.text } }
    check(runUntil { line() != null }) { describe() }
    // Taps the row holding the matched line, then waits for the card's dialog window and returns
    // it for lookups.
    tapView(rowOf(line()!!))
    return dialogWindow(PersonalInfoDialogFragment::class.java)
}

/** Taps the card's action labelled [label]. */
fun AppHost.tapAction(card: View, label: String) {
    // Card actions can appear after the card opens, so the helper waits for the label and reports
    // the card's texts if it never shows.
    check(runUntil { findText(card, label) != null }) { textsIn(card).toString() }
    tapView(rowOf(findText(card, label)!!))
}
