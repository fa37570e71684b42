package com.valsafen.liveroom.viewer

import android.view.Choreographer
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.gift.GiftDialogFragment
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** A viewer gives the host a gift from the room's gift panel. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class SendGiftJobTest {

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
    fun aGiftMovesDiamondsToTheHostAndShowsInTheRoom() {
        val alice = RemoteHost("Alice", "5550101")
        alice.openRoom("Morning show")
        val carol = Accounts.register("5550103", "Carol")
        ApiServer.setDiamonds(carol.uid, 50)
        val host = enterRoomFromHome(carol, "Morning show", "Alice")
        host.runUntil(2000)
        host.tap(R.id.live_iv_room_bottom_gift)
        val room = host.current as FragmentActivity
        val panel = { room.supportFragmentManager.findFragmentByTag("GiftDialogFragment") as? GiftDialogFragment }
        assertTrue(host.describe(), host.runUntil { panel()?.let { "50.0" in dialogTexts(it) && "Crown" in dialogTexts(it) } == true })
        fun give(gift: String) {
            host.tapView(rowOf(findText(panel()!!.dialog!!.window!!.decorView, gift)!!))
            host.tapView(panel()!!.requireView().findViewById<View>(R.id.live_tv_gift_send))
        }

        // A crown (99 diamonds) is more than the 50 the viewer has: the recharge dialog opens.
        give("Crown")
        assertTrue(host.describe(), host.runUntil { room.supportFragmentManager.fragments.any { it is RechargeDialog } })
        room.supportFragmentManager.fragments.filterIsInstance<RechargeDialog>().forEach { it.dismissNow() }
        assertFalse(get("api/user/userInfo/personalInfo", alice.token).contains("\"gold\":99"))

        // A heart (10 diamonds): the balance goes down, the room's heat up, the gift shows in the
        // messages and floats over the room.
        give("Heart")
        assertTrue(host.describe(), host.runUntil { "40.0" in dialogTexts(panel()!!) })
        val float = room.findViewById<View>(R.id.live_gfl1)
        assertTrue(host.describe(), host.runUntil { float.isShown && findText(float, "Carol") != null })
        // A lucky gift from her floats in the second slot. As the first slot starts to leave, the
        // second keeps its wing, and the same heart sent again then floats anew.
        val heart = float.tag as RoomGiftEvent
        val second = room.findViewById<View>(R.id.live_gfl2)
        host.runUntil(1000)
        EventBus.getDefault().post(heart.copy(giftName = "Clover", boolLuckyGift = true, luckyGiftReward = 5))
        val again = heart.copy()
        var wing = false
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                if (float.animation == null) return Choreographer.getInstance().postFrameCallback(this)
                wing = second.isShown && second.findViewById<View>(R.id.lucky_wing_anim).isShown
                EventBus.getDefault().post(again)
            }
        })
        assertTrue(host.describe(), host.runUntil { float.isShown && float.tag === again })
        assertTrue(wing)
        assertTrue(host.describe(), host.runUntil { "HOT:10" in host.texts() && host.texts().any { "Heart x1" in it } })
        assertTrue(get("api/user/userInfo/personalInfo", alice.token).contains("\"gold\":10"))
        assertTrue(get("api/chat/live/getLiveUserList?roomId=${alice.roomId}", alice.token).contains("\"nickName\":\"Carol\",\"avatar\":\"\",\"gender\":2,\"boolFollow\":false,\"role\":0,\"manager\":0,\"score\":10.0"))

        // A rose (1 diamond) after it: HOT shows the room's heat, both gifts together.
        give("Rose")
        assertTrue(host.describe(), host.runUntil { "39.0" in dialogTexts(panel()!!) && "HOT:11" in host.texts() })
    }
}
