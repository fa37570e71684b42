/*
 * Checks that a signed-in account can read and answer a private chat without leaving a live room.
 * A second account sends a text before the app starts, a RemoteHost opens a room, and the app
 * enters that room through ChatRoomUtils. The room's message button opens a conversation dialog,
 * and its first row opens a half-screen chat dialog. The reply typed there must reach the sender's
 * history in LocalImServer while the live room stays the current activity.
 */
package com.valsafen.message

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.dialog
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.texts
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.Accounts.sendText
import com.valsafen.utils.ChatRoomUtils
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Inside a live room: the half-screen conversation list and one-to-one chat over the room
 * (the room's own chat is the live room's).
 */
@RunWith(RobolectricTestRunner::class)
class HalfScreenChatJobTest {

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
    fun halfScreenChatInARoom() {
        val me = register("5551001", "Ann")
        val bob = register("5551002", "Bob")
        // Sent before sign-in, so the message is already waiting as unread when the conversation
        // list opens over the room.
        sendText(bob, me.getInt("uid"), "See you in the room")
        val hana = RemoteHost("Hana", "5551003")
        val roomId = hana.openRoom("Hana's show")
        val app = launchSignedIn(me)
        ChatRoomUtils.resetCurrentRoomId()
        // Enters the room in code rather than through the UI, using the stream id and uid that
        // RemoteHost holds and the room id that openRoom returned.
        ChatRoomUtils.enterRoomJudge(EnterRoomParams(hana.streamId, hana.uid, roomId, type = 1))
        app.waitFor(LiveRoomActivity::class.java)
        assertTrue(app.describe(), app.runUntil { "Hana" in app.texts() })

        // The room's message button opens the conversations over the room, Bob's unread.
        app.tap(R.id.live_iv_room_bottom_message)
        assertTrue(app.describe(), app.runUntil {
            app.dialog("ConversationDialog") != null && texts(app.dialogView("ConversationDialog")).containsAll(listOf("Bob", "See you in the room"))
        })
        app.runUntil(600)
        // Opens the top row, expected to be Bob's conversation, since his is the only private
        // message sent to Ann in this test.
        app.dialogView("ConversationDialog").findViewById<RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()

        // The chat opens half-screen, and Ann answers from there.
        assertTrue(app.describe(), app.runUntil {
            app.dialog("ChatDialogFragment") != null && "See you in the room" in texts(app.dialogView("ChatDialogFragment"))
        })
        val sheet = app.dialogView("ChatDialogFragment")
        sheet.findViewById<EditText>(R.id.cs_edt_message_input).setText("On my way")
        app.runUntil(600)
        // Thread.sleep lets real time pass on top of the looper run from runUntil(600) before the
        // send button is clicked.
        Thread.sleep(350)
        sheet.findViewById<View>(R.id.message_cs_iv_send).performClick()
        // Kept as a lambda so each check reads Bob's history afresh; a size of 2 means his opening
        // text plus Ann's reply.
        val atBob = { LocalImServer.history(bob.getInt("uid").toString(), Conversation.ConversationType.PRIVATE, me.getInt("uid").toString()) }
        assertTrue(app.runUntil { atBob().size == 2 })
        assertEquals("On my way", (atBob().last().content as TextMessage).content)
        assertTrue(app.describe(), app.runUntil { "On my way" in texts(sheet) })
        // The reply was sent from the dialog, so the app must still be showing the live room.
        assertTrue(app.current is LiveRoomActivity)
    }
}
