/*
 * Checks a seat invitation sent from a user's card, run on a tall screen configuration so the chat
 * room's seat list is laid out. A remote host opens a chat-type room and makes this device's
 * account an admin. The admin enters through the call tab, another account joins by API and speaks
 * through the IM server, and openCard and tapAction from UserCardJobTest drive the card. The
 * invited account accepts through an API call. The test then checks the seat list and the reopened
 * card, which must now offer seat actions instead of another invitation.
 */
package com.valsafen.liveroom.viewer

import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.Accounts
import com.valsafen.liveroom.dialog.PersonalInfoDialogFragment
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.money.MoneySteps.dialogs
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In a chat room, on a phone tall enough to show the room's seats: the admin's seat invitation from a user's card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class UserCardSeatInviteJobTest {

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
     * In a chat room the admin invites a user to a seat from the user's card; the user takes it on
     * his phone and sits on the first free seat, and his card then offers seat actions, not another
     * invitation.
     */
    @Test
    fun adminInvitesAUserToASeatInAChatRoom() {
        val mara = RemoteHost("Mara", "5550411")
        // type = 2 opens the room as a chat room, and the returned roomId is used in every request
        // below.
        val roomId = mara.openRoom("Seat chat", type = 2)
        val lina = Accounts.register("5550412", "Lina")
        val omar = Accounts.register("5550413", "Omar")
        AppHost.post("api/chat/manager/setAs", """{"roomId":$roomId,"uid":"${lina.uid}"}""", mara.token)
        // The room is reached from the call tab and the room's row rather than through
        // enterRoomFromHome.
        val host = launchViewer(lina)
        host.tap(R.id.main_tab_call)
        host.tapRow("Seat chat")
        val room = host.waitFor(LiveRoomActivity::class.java)
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", omar.token)
        LocalImServer.send("${omar.uid}", Conversation.ConversationType.CHATROOM, "$roomId",
            TextMessage.obtain("Hello from Omar").apply { userInfo = UserInfo("${omar.uid}", "Omar", Uri.EMPTY) })

        var card = host.openCard("Hello from Omar")
        host.tapAction(card, host.current!!.getString(R.string.live_go_mic))
        // The card closes once the invitation goes out; that is the only UI sign of it here.
        assertTrue(host.describe(), host.runUntil { host.dialogs().none { it is PersonalInfoDialogFragment } })

        // Omar's phone has the invitation (the stand-in keeps it); he takes it.
        val took = AppHost.post("api/chat/voice/agree/invite", """{"roomId":$roomId,"streamId":"stream_${omar.uid}"}""", omar.token)
        // The accept request names the user's stream as stream_<uid>. A retCode of 200 means the
        // server took it.
        assertTrue(took, "\"retCode\":200" in took)
        val seats = room.findViewById<RecyclerView>(R.id.room_rv_seats_info)
        // Seats are counted from 1 and adapter positions from 0, so seat 1 is position 0. For a
        // row not laid out, the safe calls yield null and toString gives "null", so the poll keeps
        // waiting.
        fun seatName(n: Int) = seats.layoutManager!!.findViewByPosition(n - 1)?.findViewById<TextView>(R.id.room_tv_item_name)?.text.toString()
        assertTrue(host.describe(), host.runUntil { seatName(1) == "Omar" })

        // A seated user's card shows his seat and offers taking him off it, no second invitation.
        card = host.openCard("Hello from Omar")
        // Waits for the take-off-seat action, which shows once the card knows the user is seated.
        check(host.runUntil { host.current!!.getString(R.string.live_down_mic) in host.textsIn(card) }) { host.textsIn(card).toString() }
        val texts = host.textsIn(card)
        // The seat-position string, formatted with "1", must be on the card.
        assertTrue(texts.toString(), host.current!!.getString(R.string.live_room_mic_position, "1") in texts)
        // Once the user is seated, the invitation action must be gone from the card.
        assertFalse(texts.toString(), host.current!!.getString(R.string.live_go_mic) in texts)
    }
}
