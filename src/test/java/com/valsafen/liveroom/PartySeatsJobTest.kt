package com.valsafen.liveroom

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.dialog.InviteGoMicDialogFragment
import com.valsafen.liveroom.dialog.MicOperationDialogFragment
import com.valsafen.liveroom.dialog.SeatApplyDialogFragment
import com.valsafen.liveroom.dialog.UnlockMicDialogFragment
import com.valsafen.liveroom.view.HostLiveFinishActivity
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.liveroom.viewer.dialogTexts
import com.valsafen.liveroom.viewer.dialogWindow
import com.valsafen.liveroom.viewer.get
import com.valsafen.liveroom.viewer.tapRow
import com.valsafen.main.view.MainActivity
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import io.rong.imlib.LocalImServer
import io.rong.imlib.model.Conversation
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/** A phone tall enough to show the room's fifteen seats under its other views. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class PartySeatsJobTest {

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
     * A host locks a seat of her own chat room from its menu and unlocks it from the locked
     * seat, then ends her live. In a chat room a host opened on another phone, she (a viewer there)
     * applies for a seat and the host seats her; the host locks a seat (her tap on it does nothing),
     * silences her mic and takes her off the seat; she applies for the room's VIP seat (the apply
     * dialog opens on its page), and the host invites her to another seat, which she takes.
     */
    @Test
    fun seatsOfAChatRoom() {
        val mara = RemoteHost("Mara", "5550205")
        val roomId = mara.openRoom("Seat talk", type = 2)
        val host = AppHost()
        val own = startChatRoom(host, "5550215", "Lea", "Lea's corner")
        val lea = UserSession.getUserInfo()!!
        val ownId = HostSteps.liveRoomId(lea.apiToken)
        val ownSeats = own.findViewById<RecyclerView>(R.id.room_rv_seats_info)
        val ownAdapter = ownSeats.adapter as app.liveroom.adapter.MicSeatAdapter2
        check(host.runUntil { ownSeats.layoutManager!!.findViewByPosition(1) != null }) { host.describe() }
        host.tapView(ownSeats.layoutManager!!.findViewByPosition(1)!!)
        host.dialogWindow(MicOperationDialogFragment::class.java)
        host.tapInDialog(R.id.room_tv_dialog_lock_mic)
        check(host.runUntil { ownAdapter.getItem(1).lock == 1 && host.dialogs().isEmpty() }) { host.describe() }
        assertTrue(get("api/chat/voice/seatNoInfoList?roomId=$ownId", lea.apiToken).contains("\"onMic\":0,\"seatNum\":2,\"lock\":1"))
        // Her tap on the locked seat opens the unlock dialog; confirmed, the seat is free again.
        host.tapView(ownSeats.layoutManager!!.findViewByPosition(1)!!)
        host.dialogWindow(UnlockMicDialogFragment::class.java)
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        check(host.runUntil { ownAdapter.getItem(1).lock == 0 && host.dialogs().isEmpty() }) { host.describe() }
        assertTrue(get("api/chat/voice/seatNoInfoList?roomId=$ownId", lea.apiToken).contains("\"onMic\":0,\"seatNum\":2,\"lock\":0"))
        host.tap(R.id.live_iv_room_close)
        host.tapInDialog(R.id.room_tv_dialog_exit)
        host.waitFor(HostLiveFinishActivity::class.java)
        host.tap(R.id.live_tv_finish_confirm)
        host.waitFor(MainActivity::class.java)

        // Mara's room shows both special seats, the VIP and the boss one.
        ApiServer.setDiamonds(mara.uid, 1000)
        for (type in 1..2) {
            AppHost.post("api/chat/specialSeat/buySpecialSeat", """{"roomId":$roomId,"seatType":"$type","days":30}""", mara.token)
            AppHost.post("api/chat/specialSeat/cancelOrUse", """{"roomId":$roomId,"seatType":"$type","status":1}""", mara.token)
        }
        host.tap(com.valsafen.R.id.main_tab_call)
        host.tapRow("Seat talk")
        val room = host.waitFor(LiveRoomActivity::class.java)
        val seats = room.findViewById<RecyclerView>(R.id.room_rv_seats_info)
        fun seat(n: Int): View = seats.layoutManager!!.findViewByPosition(n - 1)!!
        fun seatName(n: Int) = seat(n).findViewById<TextView>(R.id.room_tv_item_name).text.toString()
        fun dialog(cls: Class<out DialogFragment>): DialogFragment? = room.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.firstOrNull { cls.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } as DialogFragment?
        check(host.runUntil { seats.layoutManager!!.findViewByPosition(14) != null && "Mara" in host.texts() }) { host.describe() }
        assertEquals(listOf("1", "2", "Mara", "4"), (1..4).map { seatName(it) })

        // A free seat: she is not seated but applies (the room has no free seat-taking), once the
        // phone lets the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.tapView(seat(1))
        check(host.runUntil { dialog(SeatApplyDialogFragment::class.java)?.let { "Lea" in dialogTexts(it) } == true }) { host.describe() }
        assertTrue(get("api/chat/voice/applyList?roomId=$roomId&seatType=3&page=1", mara.token).contains("\"nickName\":\"Lea\""))
        dialog(SeatApplyDialogFragment::class.java)!!.dismiss()

        // The host seats her: the first free seat.
        AppHost.post("api/chat/voice/agreeOrRefuse/application", """{"roomId":$roomId,"targetUid":${lea.uid},"seatNum":-1,"status":1,"streamId":""}""", mara.token)
        check(host.runUntil { seatName(1) == "Lea" }) { host.describe() }

        // The host locks seat 2: it shows locked, and her tap on it opens nothing and asks nothing.
        AppHost.post("api/chat/voice/lockSeat", """{"roomId":$roomId,"seatNum":2,"status":1}""", mara.token)
        val adapter = seats.adapter as app.liveroom.adapter.MicSeatAdapter2
        check(host.runUntil { adapter.getItem(1).lock == 1 }) { host.describe() }
        host.tapView(seat(2))
        host.runUntil(1_000)
        assertTrue(room.supportFragmentManager.fragments.none { it is DialogFragment })
        assertFalse(get("api/chat/voice/applyList?roomId=$roomId&seatType=3&page=1", mara.token).contains("Lea"))
        assertTrue(get("api/chat/voice/seatNoInfoList?roomId=$roomId", mara.token).contains("\"onMic\":0,\"seatNum\":2,\"lock\":1"))

        // The host silences her mic, then takes her off the seat.
        AppHost.post("api/chat/voice/silentOnSeat", """{"roomId":$roomId,"mic":0,"targetUid":${lea.uid}}""", mara.token)
        check(host.runUntil { seat(1).findViewById<View>(R.id.room_iv_item_mute).isShown }) { host.describe() }
        AppHost.post("api/chat/voice/kickDownMic", """{"roomId":$roomId,"seatNum":1}""", mara.token)
        check(host.runUntil { seatName(1) == "1" }) { host.describe() }

        // She applies for the VIP seat: the apply dialog opens on the VIP page.
        val special = room.findViewById<RecyclerView>(R.id.room_rv_super_seats_info)
        check(host.runUntil { special.adapter?.itemCount == 2 }) { host.describe() }
        val vip = (special.adapter as app.liveroom.adapter.MicSeatAdapter2).data.indexOfFirst { it.seatNum == 1000 }
        // Their row sits below the window's bottom; laid out, its VIP seat is tapped.
        special.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        special.layout(0, 0, 1000, 400)
        special.findViewHolderForAdapterPosition(vip)!!.itemView.performClick()
        check(host.runUntil { dialog(SeatApplyDialogFragment::class.java) != null }) { host.describe() }
        assertEquals(1, dialog(SeatApplyDialogFragment::class.java)!!.requireView().findViewById<ViewPager2>(R.id.view_page).currentItem)
        dialog(SeatApplyDialogFragment::class.java)!!.dismiss()

        // The host invites her to seat 5: her phone asks her, and she takes it.
        AppHost.post("api/chat/voice/invite/onSeat", """{"roomId":$roomId,"targetUid":${lea.uid},"seatNum":5,"streamId":""}""", mara.token)
        check(host.runUntil { dialog(InviteGoMicDialogFragment::class.java) != null }) { host.describe() }
        val invite = dialog(InviteGoMicDialogFragment::class.java)!!
        assertTrue(dialogTexts(invite).toString(), "Mara" in dialogTexts(invite))
        host.tapView(invite.requireView().findViewById(R.id.live_tv_confirm))
        check(host.runUntil { seatName(5) == "Lea" }) { host.describe() }
        assertFalse(invite.isAdded)

        // The room's notices, as the IM service sends them: a vote for the VIP seat shows on it
        // alone, and a seat draw ends when the seats are edited.
        fun notice(type: Int, data: String) = LocalImServer.send("0", Conversation.ConversationType.CHATROOM, "$roomId",
            "RX:ChatRoomNoticeMsg", JSONObject().put("type", type).put("data", data).toString())
        notice(80, """{"num":7,"roomId":"$roomId","uid":${lea.uid},"voteLevelIcon":"","seatId":0,"boolTopOne":true,"boolAllTop":false,"challengeTarget":0,"voteType":1,"seatNum":1000}""")
        val specialAdapter = special.adapter as app.liveroom.adapter.MicSeatAdapter2
        check(host.runUntil { specialAdapter.getItem(vip).seatVoteInfoVo?.num == 7 }) { host.describe() }
        assertEquals(null, adapter.getItem(vip).seatVoteInfoVo)
        notice(89, """{"status":0,"seatList":[4],"cursorSelectedTime":1,"cursorStopsTime":600,
            "cursorStartContent":{"textColor":"#FFFFFF","contentEn":"Draw"},"cursorEndContent":{"textColor":"#FFFFFF","contentEn":"Seat 4"}}""")
        check(host.runUntil { adapter.getItem(3).showBallot }) { host.describe() }
        notice(76, """{"seatHideList":[],"roomId":"$roomId"}""")
        check(host.runUntil(3_000) { !adapter.getItem(3).showBallot }) { host.describe() }
    }
}
