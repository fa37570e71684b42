/*
 * Follows a host's live from incoming gifts to its closing summary. The host goes on air through
 * the app, and a remote fan, funded through the API server, enters the room and sends gifts. The
 * host then closes the room twice. The first time, the exit dialog is dismissed by a tap outside
 * its choices, and the room must stay on air. The second time, the exit is confirmed, which leads
 * to the finish screen, whose figures are compared with what the fan sent.
 */
package com.valsafen.liveroom

import android.widget.TextView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.startSoloLive
import android.view.View
import com.valsafen.liveroom.view.HostLiveFinishActivity
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class EndLiveJobTest {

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

    /** A fan's gifts in the host's live, then the end and its summary. */
    @Test
    fun endTheLiveAndSeeItsFigures() {
        val host = AppHost()
        val room = startSoloLive(host, "5550203", "Pia", "Night show")
        val uid = UserSession.getUserInfo()!!.uid
        val token = UserSession.getUserInfo()!!.apiToken
        // Uses the same pattern as HostSteps.liveRoomId: it takes the first roomId written as a
        // quoted number in the latest-room answer.
        val roomId = Regex("\"roomId\":\"(\\d+)\"").find(get("api/chat/live/latestLiveRoom", token))!!.groupValues[1]
        // A fan on another phone comes in and gives three gifts of 10 diamonds.
        val fan = RemoteHost("Vera", "5550213")
        // 100 diamonds cover the gifts. The summary is expected to read 30, which is 3 gifts × 10
        // diamonds.
        ApiServer.setDiamonds(fan.uid, 100)
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", fan.token)
        // num 3 gives the gift count of 3 asserted on the summary. targetUidList is a JSON string,
        // so the uid is quoted.
        AppHost.post("api/chat/gift/sendGift", """{"giftId":2,"num":3,"roomId":$roomId,"targetUidList":"$uid"}""", fan.token)

        host.tap(R.id.live_iv_room_close)
        // The test waits for the dialog's view and not just the fragment, because the next line
        // calls requireView.
        check(host.runUntil { room.supportFragmentManager.findFragmentByTag("ExitDialogFragment")?.view != null }) { host.describe() }
        val exit = room.supportFragmentManager.findFragmentByTag("ExitDialogFragment")!!.requireView()
        // A tap beside the choices closes the dialog and the live goes on.
        exit.findViewById<View>(R.id.room_ll_container).performClick()
        // This is a fixed half-second run, because there is no state change to poll for; the
        // checks that follow rely on nothing having ended.
        host.runUntil(500)
        // The room must still be the host's latest live, and the current screen must still be
        // LiveRoomActivity.
        assertTrue(get("api/chat/live/latestLiveRoom", token).contains("\"roomId\":\"$roomId\""))
        assertTrue(host.current is LiveRoomActivity)

        host.tap(R.id.live_iv_room_close)
        check(host.runUntil { room.supportFragmentManager.findFragmentByTag("ExitDialogFragment")?.view != null }) { host.describe() }
        room.supportFragmentManager.findFragmentByTag("ExitDialogFragment")!!.requireView()
            .findViewById<TextView>(R.id.room_tv_dialog_exit).performClick()
        // waitFor returns the finish activity itself, so its text views can be read directly.
        val summary = host.waitFor(HostLiveFinishActivity::class.java)
        host.runUntil(500)
        println(host.describe())
        assertEquals("30", summary.findViewById<TextView>(R.id.live_tv_finish_diamond).text.toString())
        assertEquals("3", summary.findViewById<TextView>(R.id.live_tv_finish_gift).text.toString())
        // The people count is 1, because only the fan entered the room.
        assertEquals("1", summary.findViewById<TextView>(R.id.live_tv_finish_people).text.toString())
    }
}
