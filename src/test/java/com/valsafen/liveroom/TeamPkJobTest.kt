package com.valsafen.liveroom

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.startSoloLive
import com.valsafen.liveroom.dialog.fragment.TeamPkListFragment
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.liveroom.viewer.findText
import com.valsafen.liveroom.viewer.rowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class TeamPkJobTest {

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

    /** A host forms a team PK with another host on air; the captains start it, gifts score it, its result shows. */
    @Test
    fun teamPk() {
        val host = AppHost()
        val bea = RemoteHost("Bea", "5550711")
        val beaRoom = bea.openRoom("Bea sings")
        val room = startSoloLive(host, "5550701", "Pia", "Pia talks")
        val uid = UserSession.getUserInfo()!!.uid
        val token = UserSession.getUserInfo()!!.apiToken
        val roomId = HostSteps.liveRoomId(token)
        val live = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().first()
        val panel = { live.childFragmentManager.findFragmentByTag("pkFragment") as? DialogFragment }

        // The PK panel's team page lists the hosts on air; Pia invites Bea.
        fun invite() {
            host.tap(R.id.live_iv_room_bottom_pk)
            check(host.runUntil { panel()?.dialog?.isShowing == true }) { host.describe() }
            host.tapView(panel()!!.requireView().findViewById<View>(R.id.live_rb_team_pk))
            val list = { panel()!!.childFragmentManager.fragments.filterIsInstance<TeamPkListFragment>().firstOrNull()?.view }
            check(host.runUntil { list()?.let { findText(it, "Bea") } != null }) { host.describe() }
            host.tapView(rowOf(findText(list()!!, "Bea")!!).findViewById<View>(R.id.live_tv_pk_user_invite))
            host.runUntil(500)
        }
        invite()
        // Bea says no on her phone: the app tells who refused.
        assertTrue(AppHost.post("api/chat/live/refuseTeamPk", """{"targetUid":$uid,"refuseType":0}""", bea.token).contains("\"retCode\":200"))
        check(host.runUntil { host.toast() == "Live refuse your pk Bea" }) { "${host.toast()} " + host.describe() }

        // Asked again, she joins: the room shows the two teams; Pia, captain of hers, gets ready.
        invite()
        assertTrue(AppHost.post("api/chat/live/acceptTeamPk", """{"targetUid":$uid}""", bea.token).contains("\"retCode\":200"))
        val start = { room.findViewById<TextView>(R.id.live_tv_teampk_start) }
        check(host.runUntil { start()?.isShown == true }) { host.describe() }
        host.tapView(start())
        check(host.runUntil { !start().isShown }) { host.describe() }
        // Bea readies her team on her phone: the PK starts, its clock runs.
        AppHost.post("api/chat/live/beginTeamPk", """{"roomId":$beaRoom}""", bea.token)
        check(host.runUntil { live.getTeamPkComponent()!!.leftTime > 0 }) { host.describe() }
        assertTrue(host.describe(), Regex("\\d\\d:\\d\\d").matches(room.findViewById<TextView>(R.id.live_tv_teampk_time).text))

        // A fan gives Pia three hearts: her team's score.
        val fan = RemoteHost("Ola", "5550721")
        ApiServer.setDiamonds(fan.uid, 100)
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", fan.token)
        AppHost.post("api/chat/gift/sendGift", """{"giftId":2,"num":3,"roomId":$roomId,"targetUidList":"$uid"}""", fan.token)
        check(host.runUntil { room.findViewById<TextView>(R.id.live_tv_teampk_red_value).text.toString() == "30" }) { host.describe() }
        assertEquals("0", room.findViewById<TextView>(R.id.live_tv_teampk_blue_value).text.toString())

        // The PK ends: the result dialog.
        AppHost.post("api/chat/live/endTeamPk", """{"roomId":$beaRoom,"type":0}""", bea.token)
        check(host.runUntil { live.childFragmentManager.findFragmentByTag("TeamPkResultDialog") != null }) { host.describe() }
        host.runUntil(500)
        println(host.describe())
    }
}
