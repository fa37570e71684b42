/*
 * Checks the chat's emoji, sticker, gift and GIF paths between two accounts that follow each
 * other. The mutual follows are set over the API before sign-in. On one P2PChatActivity the test
 * types and sends a normal emoji and is refused on the VIP page. It sends a yellow-face sticker,
 * gives a gift after setting the balance on ApiServer, and sends a GIF picked from the gallery.
 * Each send is checked on the other side's LocalImServer history and by the view holder class of
 * the chat's last row. The screen size is fixed for the class by the Config qualifiers.
 */
package com.valsafen.message

import android.app.Activity
import android.widget.EditText
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import io.rong.message.GIFMessage
import java.io.File
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.CallSteps.post
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.im.service.messagecontent.RXCustomEmojiMessageContent
import com.valsafen.liveroom.viewer.dialogTexts
import com.valsafen.liveroom.viewer.findText
import com.valsafen.liveroom.viewer.rowOf
import com.valsafen.discovery.tapView
import com.valsafen.message.Accounts.fetch
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.message.Accounts.sendText
import com.valsafen.message.view.P2PChatActivity
import com.valsafen.widget.emoji.fragment.EmojiFragment
import com.valsafen.widget.emoji.fragment.VIPEmojiFragment
import com.valsafen.widget.gift.GiftDialogFragment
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
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** A chat's emoji panel (the normal set typed in, a VIP set refused, a sticker sent), a gift given from it and an animated picture. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ChatPanelsJobTest {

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
    fun emojiAndGiftInAChat() {
        val me = register("5550101", "Ann")
        val bob = register("5550102", "Bob")
        val meUid = me.getInt("uid")
        val bobUid = bob.getInt("uid")
        // Both follows are made before sign-in, so the chat opens without the greeting limit that
        // ChatJobTest runs into.
        bob.post("api/user/userRelation/followUser", """{"targetUid":$meUid,"status":1}""")
        me.post("api/user/userRelation/followUser", """{"targetUid":$bobUid,"status":1}""")
        sendText(bob, meUid, "Hello Ann")
        val host = launchSignedIn(me)
        host.tap(R.id.main_tab_message)
        assertTrue(host.describe(), host.runUntil { "Hello Ann" in host.texts() })
        host.current!!.findViewById<RecyclerView>(R.id.message_rv_msg_list).getChildAt(0).performClick()
        val chat = host.waitFor(P2PChatActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Hello Ann" in host.texts() })
        fun atBob() = LocalImServer.history(bobUid.toString(), Conversation.ConversationType.PRIVATE, meUid.toString()).map { it.content }
        // Scrolls to the end and lets layout run 200 ms. It then returns the holder of the last
        // laid-out child, which the checks identify by class name.
        fun lastRow(): RecyclerView.ViewHolder {
            val list = chat.findViewById<RecyclerView>(R.id.cs_rv_message)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            host.runUntil(200)
            return list.getChildViewHolder(list.getChildAt(list.childCount - 1))
        }

        // The emoji panel opens on the app's own set; a tap types the emoji's name, and it is sent as text.
        host.tap(R.id.message_fl_menu_emoji)
        // A lambda, because the grid exists only once the panel opens, and each poll must look it
        // up again.
        val grid = { chat.findViewById<RecyclerView?>(R.id.cs_rv_emoji) }
        // The grid counts as loaded when it is shown with eight children.
        assertTrue(host.describe(), host.runUntil { grid()?.isShown == true && grid()!!.childCount == 8 })
        host.tapView(grid()!!.getChildAt(0))
        // Tapping the first emoji types its name, "[smile]", into the input without sending it.
        assertEquals("[smile]", chat.findViewById<EditText>(R.id.cs_edt_message_input).text.toString())
        host.tap(R.id.message_cs_iv_send)
        assertTrue(host.describe(), host.runUntil { (atBob().last() as? TextMessage)?.content == "[smile]" })
        assertTrue(host.describe(), host.runUntil { "[smile]" in host.texts() })

        // The VIP set is for VIPs only: Ann is none. The yellow faces are everyone's: one goes as a sticker.
        val panel = chat.supportFragmentManager.fragments.filterIsInstance<EmojiFragment>().single()
        // Each page is a VIPEmojiFragment in the panel's child manager, picked by emojiType. The
        // test reads type 1 after the VIP tab and type 2 after the yellow-face tab.
        fun page(type: Int) = panel.childFragmentManager.fragments.filterIsInstance<VIPEmojiFragment>().first { it.emojiType == type }.mViewBinding.emojiRecycler
        host.tap(R.id.widget_iv_emoji_vip)
        assertTrue(host.describe(), host.runUntil { page(1).childCount == 8 })
        host.tapView(page(1).getChildAt(0))
        assertTrue(host.runUntil { host.toast() == "Common you are not vip" })
        host.tap(R.id.widget_iv_emoji_normal_yellow_face)
        // runCatching, because `first` throws while no page of type 2 exists yet.
        assertTrue(host.describe(), host.runUntil { runCatching { page(2).childCount == 8 }.getOrDefault(false) })
        host.tapView(page(2).getChildAt(0))
        // The sticker goes as RXCustomEmojiMessageContent rather than text, and the check is on
        // its URL's file name.
        assertTrue(host.describe(), host.runUntil { (atBob().last() as? RXCustomEmojiMessageContent)?.emojiUrl?.endsWith("emoji-yellowface-1.png") == true })
        assertTrue(host.runUntil { lastRow().javaClass.simpleName == "EmojiMessageHolder" })

        // A gift from the chat's gift button: Ann's diamonds go down and the chat shows the gift.
        ApiServer.setDiamonds(meUid, 50)
        host.tap(R.id.cs_ll_menu_gift)
        // Looked up by the tag the chat gives its gift dialog. as? yields null while it isn't
        // shown.
        val gifts = { (chat as FragmentActivity).supportFragmentManager.findFragmentByTag("P2P_GiftDialogFragment") as? GiftDialogFragment }
        // The dialog must show the balance as "50.0" and list the Heart gift before anything is
        // tapped.
        assertTrue(host.describe(), host.runUntil { gifts()?.let { "50.0" in dialogTexts(it) && "Heart" in dialogTexts(it) } == true })
        // findText finds the Heart label in the dialog's window, and rowOf gives its row, which is
        // tapped to select it before send.
        host.tapView(rowOf(findText(gifts()!!.dialog!!.window!!.decorView, "Heart")!!))
        host.tapView(gifts()!!.requireView().findViewById(R.id.live_tv_gift_send))
        assertTrue(host.describe(), host.runUntil { "40.0" in dialogTexts(gifts()!!) })
        // The server's balance agrees with the dialog: diamondNum 40.
        assertTrue(me.fetch("api/user/userInfo/getUserBalance").contains("\"diamondNum\":40"))
        // Closes the dialog at once so the chat's own list is checked next.
        gifts()!!.dismissNow()
        assertTrue(host.describe(), host.runUntil { atBob().last()::class.simpleName == "RXGiftMessageContent" })
        assertTrue(host.describe(), host.runUntil { lastRow().javaClass.simpleName == "GiftViewHolder" && "Heart X1" in host.texts() })

        // An animated picture from the gallery goes as a GIF (the chat's gallery offers pictures, no videos).
        val gif = File(RuntimeEnvironment.getApplication().cacheDir, "wave.gif")
        // The bytes are written as they stand. The picked media's mime type is set to image/gif
        // below rather than left to detection.
        gif.writeBytes(byteArrayOf(71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0,
            44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59))
        host.tap(R.id.cs_ll_menu_pic)
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        val picked = LocalMedia.generateLocalMedia(gallery, gif.path).apply { mimeType = "image/gif" }
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        gallery.finish()
        host.waitFor(P2PChatActivity::class.java)
        // The other side must receive a GIFMessage whose width is 1.
        assertTrue(host.describe(), host.runUntil { (atBob().last() as? GIFMessage)?.width == 1 })
        assertTrue(host.runUntil { lastRow().javaClass.simpleName == "GifViewHolder" })
    }
}
