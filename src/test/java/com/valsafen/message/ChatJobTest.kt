/*
 * Exercises the message tab and a private chat between two accounts registered over the API, with
 * the other account's side played through LocalImServer. One ordered script on one AppHost covers
 * these steps: the unread conversation in the list, sending text, the greeting count while the two
 * don't follow each other, a refused then allowed picture, a held-down voice recording, and
 * blocking from the chat's menu. What the other side received is read from LocalImServer.history.
 * The block is checked by fetching the blacklist with the signed-in account's token.
 */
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
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.tapText
import com.ixsafen.call.CallSteps.texts
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.message.Accounts.fetch
import io.rong.message.ImageMessage
import io.rong.message.VoiceMessage
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The message tab's conversations, and a chat with another account: text, the
 * greeting limit, a picture, a voice message, blocking (in a live room: HalfScreenChatJobTest).
 */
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
    fun conversationListAndChat() {
        val me = register("5550101", "Ann")
        val bob = register("5550102", "Bob")
        val meUid = me.getInt("uid")
        // Sent before the app opens, so the message is already waiting when the IM connects.
        sendText(bob, meUid, "Hello Ann")

        val host = launchSignedIn(me)
        host.tap(R.id.main_tab_message)
        // The IM connected with the sign-in's token, and the list shows Bob's conversation unread.
        assertTrue(host.describe(), host.runUntil { "Hello Ann" in host.texts() })
        val texts = host.texts()
        // The list must show the sender's name and an unread count of "1", and no
        // network-unavailable text.
        assertTrue(texts.toString(), "Bob" in texts && "1" in texts && "Message current network not available" !in texts)

        // The conversation opens on what Bob sent.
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
        // Index 0 of bob's side of the conversation is "Hello Ann", so the reply must be index 1.
        assertTrue(host.runUntil {
            LocalImServer.history(bobUid, Conversation.ConversationType.PRIVATE, meUid.toString()).size == 2
        })
        val atBob = LocalImServer.history(bobUid, Conversation.ConversationType.PRIVATE, meUid.toString())
        assertEquals("Hi Bob", (atBob[1].content as TextMessage).content)
        assertTrue(host.describe(), "Hi Bob" in host.texts())

        // Scrolls the chat list to its last item before collecting texts, so rows below the
        // greeting tip are laid out.
        fun lastRows(): List<String> {
            chat.findViewById<RecyclerView>(R.id.cs_rv_message).run { scrollToPosition(adapter!!.itemCount - 1) }
            return host.texts(chat)
        }
        sendText(bob, meUid, "Nice to meet you")
        // The reply is below the greeting tip: the list shows it scrolled to the end, as Ann scrolls it.
        assertTrue(host.describe(), host.runUntil { "Nice to meet you" in lastRows() })
        assertTrue(chat.findViewById<EditText>(R.id.cs_edt_message_input).text.isEmpty())

        // Until the two follow each other Ann may greet Bob three times; "Hi Bob" was the first.
        fun greetingsLeft(n: Int) = assertTrue(host.describe(), host.runUntil { "Message follow send limited count $n" in lastRows() })
        fun atBob() = LocalImServer.history(bobUid, Conversation.ConversationType.PRIVATE, meUid.toString()).map { it.content }
        greetingsLeft(2)
        // Two more greetings, and none is left.
        for ((text, left) in listOf("Are you there?" to 1, "Hello again" to 0)) {
            host.type(R.id.cs_edt_message_input, text)
            host.tap(R.id.message_cs_iv_send)
            greetingsLeft(left)
        }
        assertEquals("Hello again", (atBob().last() as TextMessage).content)
        // No greeting is left: a picture waits until they follow each other.
        host.tap(R.id.cs_ll_menu_pic)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Message follow send limited" })
        // bob follows over the API and the chat's follow tap adds the other direction. The send
        // container showing again is the sign the chat is open.
        bob.post("api/user/userRelation/followUser", """{"targetUid":$meUid,"status":1}""")
        host.tap(R.id.message_cs_tv_follow)
        assertTrue(host.describe(), host.runUntil { chat.findViewById<View>(R.id.message_cs_ll_send_container).isShown })

        // A picture from the gallery.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "sea.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        host.tap(R.id.cs_ll_menu_pic)
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia.generateLocalMedia(gallery, image.path))))
        gallery.finish()
        host.waitFor(P2PChatActivity::class.java)
        assertTrue(host.describe(), host.runUntil { atBob().last() is ImageMessage })

        // A voice message: held down on the record button for a moment, then let go.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.tap(R.id.cs_ll_menu_voice)
        assertTrue(host.runUntil { chat.findViewById<View?>(R.id.message_voice_record)?.isShown == true })
        val record = chat.findViewById<View>(R.id.message_voice_record)
        // Both events share this downTime so they form one gesture.
        val down = SystemClock.uptimeMillis()
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        host.runUntil(500)
        // The press is held across two 500 ms looper waits and a 1 200 ms real sleep before the up
        // event.
        Thread.sleep(1_200)
        host.runUntil(500)
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertTrue(host.describe(), host.runUntil { atBob().last() is VoiceMessage })

        // Blocked: the stand-in keeps it, and the chat's menu offers to unblock.
        host.tap(R.id.base_iv_right1)
        // The menu dialog is looked up by tag. runCatching turns its absence into a failed
        // attempt, so runUntil keeps polling.
        assertTrue(host.runUntil { runCatching { host.dialogView("operatePersonDialog") }.isSuccess })
        host.tapText(host.dialogView("operatePersonDialog"), "Message to block")
        assertTrue(host.runUntil { runCatching { host.dialogView("blockUserDialog") }.isSuccess })
        host.tapText(host.dialogView("blockUserDialog"), "Common confirm")
        host.runUntil(1_000)
        // The blacklist is read from the server with the signed-in account's token and must name
        // bob.
        assertTrue(JSONObject(me.fetch("api/user/userRelation/blackList?page=1&size=20")).toString().contains("\"nickName\":\"Bob\""))
        host.tap(R.id.base_iv_right1)
        // The reopened menu must now offer unblock, and the default of false keeps polling while
        // the dialog isn't up.
        assertTrue(host.runUntil { runCatching { "Message to unblock" in texts(host.dialogView("operatePersonDialog")) }.getOrDefault(false) })
    }
}
