/*
 * Checks red packets from a viewer's side. The host's device posts a packet that shows up in the
 * room's chat, and the viewer opens it and sees the result page. The viewer then sends a packet
 * from the more panel, first with too little balance and then with enough, and finally reads both
 * tabs of the packet history. Balances are set with ApiServer.setDiamonds and read back from the
 * server through diamonds(), so every amount the test checks depends on the value set just before
 * it.
 */
package com.valsafen.liveroom.viewer

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.ChatMessageAdapter
import app.liveroom.adapter.MorePanelAdapter
import com.valsafen.AppHost
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.NewMorePanelDialogFragment
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.RedPacketGetResultActivity
import com.valsafen.liveroom.view.RedPacketRecordActivity
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import com.valsafen.pay.dialog.RechargeDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A viewer grabs the host's red packet from the room's chat and sends one from the tool panel. */
@RunWith(RobolectricTestRunner::class)
class RedPacketJobTest {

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
     * Reads the diamond balance for a token from the server's balance endpoint, parsed as a JSON
     * object.
     */
    private fun diamonds(token: String) = MoneySteps.get("api/user/userInfo/getUserBalance", token)["data"].asJsonObject["diamondNum"].asLong

    @Test
    fun viewerGrabsAndSendsRedPackets() {
        val (bob, bobToken) = MoneySteps.signedIn("Bob", "5550202")
        val alice = RemoteHost("Alice", "5550101")
        // The host needs 1000 diamonds so that the 500-diamond packet can go out.
        ApiServer.setDiamonds(alice.uid, 1000)
        val host = enterRoomAsViewer(alice)

        // Alice's phone sends 500 diamonds in 5 packets; the room's chat shows it and Bob grabs one.
        AppHost.post("api/chat/redPacket/sendRedPacket", """{"roomId":${alice.roomId},"type":0,"num":"5","identity":1,"money":"500"}""", alice.token)
        // Both are lambdas so that each call looks up the chat list and its data anew as messages
        // arrive.
        val chat = { MoneySteps.views(host.current!!.window.decorView, RecyclerView::class.java).first { it.adapter is ChatMessageAdapter } }
        // indexOfFirst returns -1 until a matching message is in the adapter, and the check below
        // waits for a non-negative index.
        val packetAt = { (chat().adapter as ChatMessageAdapter).data.indexOfFirst { it.type == 8 } }
        check(host.runUntil { packetAt() >= 0 }) { host.describe() }
        host.tapItem(ChatMessageAdapter::class.java, packetAt())
        host.tapInDialog(R.id.live_tv_red_pkg_open)
        host.waitFor(RedPacketGetResultActivity::class.java)
        check(host.runUntil { "Live sb send red packet Alice" in host.texts() }) { host.describe() }
        val grabbed = diamonds(bobToken)
        // With 500 diamonds split into 5 packets, 496 is 500 less one diamond for each of the
        // other four packets. The test accepts any grab from 1 to 496 that also shows on the
        // result page.
        assertTrue(host.describe(), grabbed in 1..496 && grabbed.toString() in host.texts())
        // Finishing the result page returns to the room, which waitFor confirms before the next
        // step.
        host.current!!.finish()
        host.waitFor(LiveRoomActivity::class.java)

        // Bob's own packet: too low a balance opens the recharge dialog.
        ApiServer.setDiamonds(bob, 100)
        // createPacket opens the more panel, picks item 4, chooses a normal packet, fills in the
        // count and the total, and sends. It is called twice so the same path can first end in
        // recharge and then succeed.
        fun createPacket(num: String, money: String) {
            host.tap(R.id.live_iv_room_bottom_more)
            host.tapItem(MorePanelAdapter::class.java, 4, host.dialogWindow(NewMorePanelDialogFragment::class.java))
            host.tapInDialog(R.id.live_tv_red_pkg_normal)
            (host.dialogView(R.id.live_et_red_pkg_number_selection) as EditText).setText(num)
            (host.dialogView(R.id.live_et_red_pkg_diamond_count) as EditText).setText(money)
            host.tapInDialog(R.id.live_tv_red_pkg_send)
        }
        // A total of 300 over a balance of 100 makes the app open the recharge dialog.
        createPacket("2", "300")
        check(host.runUntil { host.dialogs().any { it is RechargeDialog } }) { host.describe() }
        host.dialogs().first { it is RechargeDialog }.dismiss()

        // With enough diamonds the packet goes out: the balance goes down by its diamonds.
        ApiServer.setDiamonds(bob, 1000)
        createPacket("2", "300")
        check(host.runUntil { host.toast() == "Live send red packet success" }) { host.describe() }
        // 1000 − 300 = 700: the sender pays the packet's whole total when it is sent.
        assertEquals(700, diamonds(bobToken))

        // Alice's phone grabs one of Bob's; the history lists what Bob got and what he sent.
        AppHost.post("api/chat/redPacket/receiveRedPacket", """{"roomId":${alice.roomId},"redPacketId":2}""", alice.token)
        host.tap(R.id.live_iv_room_bottom_more)
        host.tapItem(MorePanelAdapter::class.java, 4, host.dialogWindow(NewMorePanelDialogFragment::class.java))
        host.tapInDialog(R.id.live_tv_red_pkg_history)
        host.waitFor(RedPacketRecordActivity::class.java)
        // The history opens on what Bob received, with the host's name and a plus sign.
        check(host.runUntil { "Alice" in host.texts() && "+" in host.texts() }) { host.describe() }
        host.tap(R.id.live_tv_i_put)
        // After live_tv_i_put the sent tab must show 1/2, one of the two packets taken, and the
        // total of 300.
        check(host.runUntil { "1/2" in host.texts() && "300" in host.texts() }) { host.describe() }
        println(host.describe())
    }
}
