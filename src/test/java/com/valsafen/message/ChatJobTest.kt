package com.valsafen.message

import android.widget.EditText
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.view.P2PChatActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.Accounts.sendText
import org.robolectric.RobolectricTestRunner

/** F1, F2: the message tab's conversations, and a chat with another account. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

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
    fun f1f2_conversationListAndChat() {
        val me = register("5550101", "Ann")
        val bob = register("5550102", "Bob")
        val meUid = me.getInt("uid")
        sendText(bob, meUid, "Hello Ann")

        val host = launchSignedIn(me)
        host.tap(R.id.main_tab_message)
        // F1: the IM connected with the sign-in's token, and the list shows Bob's conversation unread.
        assertTrue(host.describe(), host.runUntil { "Hello Ann" in host.texts() })
        val texts = host.texts()
        assertTrue(texts.toString(), "Bob" in texts && "1" in texts && "Message current network not available" !in texts)

        // F2: the conversation opens on what Bob sent.
        host.current!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()
        val chat = host.waitFor(P2PChatActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Hello Ann" in host.texts() })
        // A blank message isn't sent.
        host.type(R.id.cs_edt_message_input, "   ")
        host.tap(R.id.message_cs_iv_send)
        host.runUntil(500)
        host.type(R.id.cs_edt_message_input, "Hi Bob")
        host.tap(R.id.message_cs_iv_send)
        val bobUid = bob.getInt("uid").toString()
        assertTrue(host.runUntil {
            LocalImServer.history(bobUid, Conversation.ConversationType.PRIVATE, meUid.toString()).size == 2
        })
        val atBob = LocalImServer.history(bobUid, Conversation.ConversationType.PRIVATE, meUid.toString())
        assertEquals("Hi Bob", (atBob[1].content as TextMessage).content)
        assertTrue(host.describe(), "Hi Bob" in host.texts())

        sendText(bob, meUid, "Nice to meet you")
        assertTrue(host.describe(), host.runUntil { "Nice to meet you" in host.texts(chat) })
        assertTrue(chat.findViewById<EditText>(R.id.cs_edt_message_input).text.isEmpty())
    }
}
