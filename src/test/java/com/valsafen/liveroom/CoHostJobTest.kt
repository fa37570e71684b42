/*
 * Checks the host side of audience co-hosting. The app signs in a host who goes on air, and two
 * viewers registered directly against the API enter the room and apply. The host then works
 * through the co-host list dialog. Each tap is followed by waiting for the list to change and then
 * reading the server's co-host list with the host's token, so both the screen and the server state
 * are checked. Refusing removes one applicant; accepting puts the other on seat 1 and turns the
 * row's button into an end button, and tapping that button empties the list.
 */
package com.valsafen.liveroom

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.startSoloLive
import com.valsafen.liveroom.viewer.findText
import com.valsafen.liveroom.viewer.rowOf
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoHostJobTest {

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

    /** Two viewers ask to co-host; the host says no to one, takes the other on, then hangs up. */
    @Test
    fun coHostWithTheAudience() {
        val host = AppHost()
        val room = startSoloLive(host, "5550801", "Pia", "Pia chats")
        val token = UserSession.getUserInfo()!!.apiToken
        // The room id is read from latestLiveRoom once the host is on air, and it is put bare into
        // the JSON bodies and queries below.
        val roomId = HostSteps.liveRoomId(token)
        // Ola and Ivo, on their phones, enter and apply.
        val viewers = listOf(Accounts.register("5550811", "Ola"), Accounts.register("5550812", "Ivo"))
        // The viewers act only through the API, each with their own token. Each one enters the
        // room before applying, and every application must answer retCode 200 or the test stops
        // here.
        for (v in viewers) {
            AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", v.token)
            assertTrue(AppHost.post("api/chat/mic/communicate/userApplyFor", """{"roomId":$roomId,"type":0,"streamId":"stream_${v.uid}"}""", v.token).contains("\"retCode\":200"))
        }

        // The host opens the co-host list from the bottom bar: both wait.
        host.tap(R.id.live_fl_room_bottom_mai)
        // The dialog's view is looked up again on every call, because it exists only after the
        // bottom-bar tap.
        val list = { (room.supportFragmentManager.findFragmentByTag("MicList") as? DialogFragment)?.view }
        // Both names must appear before any row is looked up, because row() below throws through
        // its !! if a name is missing.
        check(host.runUntil { list()?.let { findText(it, "Ola") != null && findText(it, "Ivo") != null } == true }) { host.describe() }
        // rowOf starts from the name's text view and returns its row, so the buttons are found per
        // applicant rather than by list position.
        fun row(name: String) = rowOf(findText(list()!!, name)!!)

        // She says no to Ivo: his row goes, and so does his request.
        host.tapView(row("Ivo").findViewById<View>(R.id.live_iv_lianmai_refuse))
        check(host.runUntil { findText(list()!!, "Ivo") == null }) { host.describe() }
        assertFalse(get("api/chat/mic/communicate/micCommunicateList?roomId=$roomId", token).contains("Ivo"))

        // She takes Ola on: the row says the link is on, and its button ends it.
        host.tapView(row("Ola").findViewById<View>(R.id.live_iv_lianmai_confirm))
        // The confirm view also serves as the end-link button, and its label is the only sign on
        // screen that the link is on.
        val button = { row("Ola").findViewById<TextView>(R.id.live_iv_lianmai_confirm).text.toString() }
        check(host.runUntil { button() == "Live mic finish lianmai" }) { host.describe() }
        assertTrue(get("api/chat/mic/communicate/micCommunicateList?roomId=$roomId", token).contains("\"micSeat\":1"))
        host.tapView(row("Ola").findViewById<View>(R.id.live_iv_lianmai_confirm))
        // Ending the link removes Ola's row, and the server's list then comes back with an empty
        // data array.
        check(host.runUntil { findText(list()!!, "Ola") == null }) { host.describe() }
        assertTrue(get("api/chat/mic/communicate/micCommunicateList?roomId=$roomId", token).contains("\"data\":[]"))
        println(host.describe())
    }
}
