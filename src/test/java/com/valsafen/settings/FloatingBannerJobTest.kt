/*
 * Signs a user in and then sends IM broadcasts through the local IM server: an unreadable gift, a
 * big gift, a red packet and a followed host going live. banners() reads the views added over the
 * main screen's content. The unreadable gift must add none. The other three must show one at a
 * time in the order sent, each replacing the one before when its time is up. Pausing the
 * Choreographer makes each banner's animation take clock time, so that the queue can be watched.
 */
package com.valsafen.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.floating.GiftFloatLayout
import com.valsafen.main.floating.RedPacketFloatLayout
import com.valsafen.main.floating.StartLiveTipLayout
import com.valsafen.main.view.MainActivity
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The IM service's broadcasts of a big gift, a red packet and a followed host going live show as
 * floating banners over the main screen, one at a time.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingBannerJobTest {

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

    /** The banners over the main screen's content. */
    private fun banners(host: AppHost): List<View> {
        // The activity's content frame holds the screen's layout first; any view added after it is
        // a banner.
        val content = host.current!!.findViewById<ViewGroup>(android.R.id.content)
        // drop(1) leaves out the layout itself, so an empty list means no banner is up.
        return (0 until content.childCount).map { content.getChildAt(it) }.drop(1)
    }

    /** The server sends [objectName] of [type] with [data] to [uid], as the IM service does. */
    private fun send(uid: Int, objectName: String, type: Int, data: String) = LocalImServer.send("0",
        Conversation.ConversationType.PRIVATE, uid.toString(), objectName, JSONObject().put("type", type).put("data", data).toString())

    @Test
    fun broadcastsShowAsBannersInTurn() {
        val uid = SettingsSteps.register("5551101", "Float1pass", "Fay")
        val host = AppHost()
        SettingsSteps.signIn(host, uid, "Float1pass")
        // The main screen is given time to finish starting before any message is sent.
        host.runUntil(2_000)
        // A phone draws a frame as its clock reaches it (Robolectric's default runs an animation's
        // frames at once), so each banner stays for its slide.
        ShadowChoreographer.setPaused(true)

        // A gift broadcast that can't be read shows nothing.
        send(uid, "RX:OnlineBroadcastMsg", 2, "not a gift")
        // send puts data into the body as a string, so text that is not JSON still reaches the
        // app, which must drop it.
        host.runUntil(1_000)
        assertEquals(host.describe(), emptyList<View>(), banners(host))

        // The worth of 4500 is the figure the gift banner must show.
        send(uid, "RX:OnlineBroadcastMsg", 2, """{"gameIdentifier":"","giftImage":"","giftNum":3,"num":"3","uid":7001,
            "roomId":0,"roomType":1,"senderAvatar":"","receiverAvatar":"","fromUserAvatar":"","bgIcon":"","streamId":"",
            "worth":4500,"floatType":1}""")
        send(uid, "RX:OnlineBroadcastMsg", 225, """{"sendUid":7002,"sendAvatar":"","sendNickName":"Rex","category":1,
            "money":"900","num":5,"redPacketId":11,"reminderTime":0,"exclusiveUid":0,"exclusiveAvatar":"","svgaPath":"",
            "highLevel":false,"bgIcon":"","roomId":0,"roomType":1,"streamId":""}""")
        send(uid, "RX:PrivateMessage", 21, """{"roomId":12,"uid":7003,"roomType":1,"nickName":"Lana","avatar":"","streamId":"s12"}""")

        // The gift banner shows its worth; the others wait for it to leave.
        assertTrue(host.describe(), host.runUntil(2_000) { banners(host).singleOrNull() is GiftFloatLayout })
        assertTrue(host.texts().contains("4500"))
        // The 6-second waits give the previous banner time to slide out and the next one time to
        // slide in.
        assertTrue(host.describe(), host.runUntil(6_000) { banners(host).singleOrNull() is RedPacketFloatLayout })
        assertTrue(host.describe(), host.runUntil(6_000) { banners(host).singleOrNull() is StartLiveTipLayout })
        val tip = banners(host).single().findViewById<TextView>(R.id.main_tv_remind_name)
        // The expected text is built from the app's own string resource with the host's nickname
        // filled in, so it follows whatever that resource says.
        assertEquals(host.current!!.getString(R.string.main_you_follow_start_live, "Lana"), tip.text.toString())
        assertTrue(host.current is MainActivity)
    }
}
