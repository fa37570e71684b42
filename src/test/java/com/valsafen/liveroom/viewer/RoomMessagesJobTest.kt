/*
 * Checks the room's chat from a signed-in viewer who entered through the home list. Other members'
 * messages come in through LocalImServer, and the viewer's answers and barrages go out through the
 * room's input. A barrage is refused at zero diamonds and allowed at one. Then a host's text
 * sticker is shown and removed through the API, and the chat translation is switched on, after
 * which the language-model fetch fails. Translation has to be turned on on the server before the
 * app launches, and each UI step waits for its result with runUntil.
 */
package com.valsafen.liveroom.viewer

import android.net.Uri
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.discovery.Accounts
import com.valsafen.liveroom.dialog.NewMorePanelDialogFragment
import com.valsafen.liveroom.view.TranslateDownloadActivity
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.money.MoneySteps.tapItemChild
import app.liveroom.adapter.MorePanelAdapter
import app.liveroom.adapter.TranslateAdapter
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import stubs.api.ApiServer

/**
 * The room's chat: a member's message comes in, the viewer answers, sends a barrage, sees the
 * host's text sticker, and tries to have the chat translated, which the phone's model can't do.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMessagesJobTest {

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
    fun membersChatAndABarrageCostsADiamond() {
        val alice = RemoteHost("Alice", "5550101")
        alice.openRoom("Morning show")
        // The operators turn on the chat's translation for every app (read from the config at start).
        AppHost.post("admin/translate", """{"open":true}""")
        val carol = Accounts.register("5550103", "Carol")
        // enterRoomFromHome signs Carol in, taps the room's row and returns once the host's name
        // shows.
        val host = enterRoomFromHome(carol, "Morning show", "Alice")

        // Dan, another member on another phone, writes in the room.
        LocalImServer.send("4242", Conversation.ConversationType.CHATROOM, alice.roomId.toString(),
            TextMessage.obtain("Hello room").apply { userInfo = UserInfo("4242", "Dan", Uri.EMPTY) })
        assertTrue(host.describe(), host.runUntil { host.texts().any { "Hello room" in it } })
        // Eve's app sends a text colour this phone can't read: her message still shows.
        LocalImServer.send("4243", Conversation.ConversationType.CHATROOM, alice.roomId.toString(),
            TextMessage.obtain("Hi from Eve").apply { userInfo = UserInfo("4243", "Eve", Uri.EMPTY).apply { extra = "{\"textColor\":\"#12\"}" } })
        assertTrue(host.describe(), host.runUntil { host.texts().any { "Hi from Eve" in it } })

        // Carol answers through the room's input.
        host.tap(R.id.live_iv_room_bottom_input_audience)
        host.type(R.id.live_edt_room_input, "Hi Dan")
        host.tap(R.id.live_iv_room_send)
        assertTrue(host.describe(), host.runUntil { host.texts().any { "Hi Dan" in it } })

        // A barrage costs a diamond: with none it is refused, with one it flies across the room.
        host.tap(R.id.live_iv_room_bottom_input_audience)
        // live_rb_danmu switches the input to barrage mode before typing.
        host.tap(R.id.live_rb_danmu)
        host.type(R.id.live_edt_room_input, "Go Alice")
        host.tap(R.id.live_iv_room_send)
        assertTrue(host.describe(), host.runUntil { host.toast() == "Insufficient balance" })
        // One diamond is exactly the barrage's cost, so the balance must read 0 afterwards.
        ApiServer.setDiamonds(carol.uid, 1)
        host.tap(R.id.live_iv_room_bottom_input_audience)
        host.tap(R.id.live_rb_danmu)
        host.type(R.id.live_edt_room_input, "Go Alice")
        host.tap(R.id.live_iv_room_send)
        assertTrue(host.describe(), host.runUntil { "Go Alice" in host.texts() })
        // This reads through the file's get with the signed-in session's token, and the raw JSON
        // body is searched for the field.
        val balance = get("api/user/userInfo/getUserBalance", UserSession.userInfo!!.apiToken)
        assertTrue(balance, balance.contains("\"diamondNum\":0"))

        // Alice puts a text sticker with her words on the room's screen; the room shows them until she takes it off.
        val sticker = """{"id":2,"type":0,"roomId":${alice.roomId},"content":"Welcome all","locationX":0.3,"locationY":0.4"""
        AppHost.post("api/chat/text/sticker/useOrDelete", "$sticker,\"status\":1}", alice.token)
        assertTrue(host.describe(), host.runUntil { "Welcome all" in host.texts() })
        AppHost.post("api/chat/text/sticker/useOrDelete", "$sticker,\"status\":0}", alice.token)
        assertTrue(host.describe(), host.runUntil { "Welcome all" !in host.texts() })

        // Translation shows in the room once Carol turns it on in the room's settings; before, there is no button.
        assertTrue(host.describe(), "Auto translate" !in host.texts())
        host.tap(R.id.live_iv_room_bottom_more)
        // Item 2 of the more panel holds the translation switch tapped next.
        host.tapItem(MorePanelAdapter::class.java, 2, host.dialogWindow(NewMorePanelDialogFragment::class.java))
        host.tapInDialog(R.id.widget_switch_translation)
        // All dialogs are dismissed so that texts() reads the room screen itself.
        host.dialogs().forEach { it.dismiss() }
        assertTrue(host.describe(), host.runUntil { "Auto translate" in host.texts() })

        // With no target language, the button asks for one and opens the language list; the phone
        // can't fetch English's model, so no target is set, and leaving the list says so.
        ShadowSettings.setCanDrawOverlays(true)
        host.tap(R.id.live_ll_translation_auto)
        check(host.runUntil { host.dialogs().any { it is NewDoliDialog } }) { host.describe() }
        host.tapInDialog(R.id.tv_second_button)
        host.waitFor(TranslateDownloadActivity::class.java)
        // This is MoneySteps's tapItemChild, taking the adapter class and a row. Row 2's status
        // icon is the language the comment above names.
        host.tapItemChild(TranslateAdapter::class.java, 2, R.id.live_img_status)
        host.runUntil(1_000)
        // Leaving the list with no target set is what makes the room show the unset-target dialog.
        host.current!!.onBackPressed()
        // dialogTexts reads only shown, non-blank texts, so the wait ends once that dialog's line
        // is visible.
        assertTrue(host.describe(), host.runUntil { host.dialogs().any { "Live unset translate target" in dialogTexts(it) } })
    }
}
