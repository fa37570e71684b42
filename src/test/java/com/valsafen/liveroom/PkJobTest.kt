/*
 * Drives one one-to-one PK through the app under Robolectric. A local AppHost goes live solo,
 * while a RemoteHost and a fan act only through AppHost.post calls to the API stubs. Each step
 * acts on the screen or the server, then polls with host.runUntil until the UI or an API reply
 * reflects it. The steps therefore depend on order: invite, refusal, second invite and acceptance,
 * gift, ending, then a random match. Every check puts host.describe() in its failure message, so a
 * timeout shows the screen it stopped on.
 */
package com.valsafen.liveroom

import android.view.View
import androidx.fragment.app.DialogFragment
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.startSoloLive
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.liveroom.viewer.dialogTexts
import com.valsafen.liveroom.viewer.findText
import com.valsafen.liveroom.viewer.rowOf
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

@RunWith(RobolectricTestRunner::class)
class PkJobTest {

    /**
     * The stub servers start once, before any test in the class, because AppHost, RemoteHost and
     * ApiServer all call them; they stop after the last test.
     */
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

    /** A host invites another host on air to a PK; a fan's gifts decide it. */
    @Test
    fun pkWithAnotherHost() {
        val host = AppHost()
        // The remote host's room opens before the local host goes live, so she is already among
        // the hosts on air when the PK panel loads its list.
        val bea = RemoteHost("Bea", "5550611")
        bea.openRoom("Bea sings")
        val room = startSoloLive(host, "5550601", "Pia", "Pia talks")
        // The uid and token are read after startSoloLive has signed in; the !! fails at once if no
        // session exists.
        val uid = UserSession.getUserInfo()!!.uid
        val token = UserSession.getUserInfo()!!.apiToken
        val roomId = HostSteps.liveRoomId(token)
        // The PK panel is a child dialog of LiveRoomFragment, so it is looked up through that
        // fragment's childFragmentManager. panel is a lambda so each call sees the dialog as it is
        // now.
        val live = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().first()
        val panel = { live.childFragmentManager.findFragmentByTag("pkFragment") as? DialogFragment }

        // The PK button opens the panel: the hosts on air, each with an invite button.
        fun invite() {
            host.tap(R.id.live_iv_room_bottom_pk)
            // The check waits until the dialog lists the remote host; only then does searching its
            // window for her row succeed.
            check(host.runUntil { panel()?.let { "Bea" in dialogTexts(it) } == true }) { host.describe() }
            // rowOf climbs from the name's text view to its row, so the invite button found
            // belongs to that host and not to another row.
            val row = rowOf(findText(panel()!!.dialog!!.window!!.decorView, "Bea")!!)
            host.tapView(row.findViewById<View>(R.id.live_tv_pk_user_invite))
            // The invite is confirmed on the server side, where the anchor list marks the pending
            // invite with boolInviting true.
            check(host.runUntil { get("api/chat/live/liveAnchorListBySceneType?pageNo=1&pageSize=20&sceneType=0", token).contains("\"boolInviting\":true") }) { host.describe() }
        }
        invite()
        // Bea says no on her phone: the app tells who refused, and no PK starts.
        AppHost.post("api/chat/live/refuseLiveParticipant", """{"targetUid":$uid,"refuseType":0}""", bea.token)
        // The toast is compared as a whole string; the failure message shows the actual toast
        // first.
        check(host.runUntil { host.toast() == "Live refuse your pk Bea" }) { "${host.toast()} " + host.describe() }

        // Asked again, she accepts: the room shows the PK and says who challenged whom.
        invite()
        AppHost.post("api/chat/live/acceptLiveParticipant", """{"targetUid":$uid}""", bea.token)
        // The banner is matched as a substring of any on-screen text.
        check(host.runUntil { host.texts().any { "Live pk sb invite sb Pia Bea" in it } }) { host.describe() }
        // Only presence in the view tree is asserted, not visibility.
        assertTrue(room.findViewById<View>(R.id.live_container_pk_svga_gift) != null)

        // A fan gives Pia three hearts while the PK runs: the fan tops her supporters.
        val fan = RemoteHost("Ola", "5550621")
        // 100 diamonds cover three hearts. At 10 each, three make the 30 expected in the rank.
        ApiServer.setDiamonds(fan.uid, 100)
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", fan.token)
        AppHost.post("api/chat/gift/sendGift", """{"giftId":2,"num":3,"roomId":$roomId,"targetUidList":"$uid"}""", fan.token)
        // The supporter rank is matched as an exact JSON fragment, so field order and the empty
        // avatar must match the server's output.
        assertTrue(get("api/chat/live/pkSupporterRankList?roomId=$roomId", token).contains("\"nickName\":\"Ola\",\"avatar\":\"\",\"uid\":${fan.uid},\"diamondsNum\":30"))

        // Pia ends the PK from the in-PK panel: she won, and her history says so.
        host.tap(R.id.live_iv_room_bottom_pk)
        // Unlike panel, the in-PK panel hangs off the activity's own supportFragmentManager.
        val inPk = { room.supportFragmentManager.findFragmentByTag("inPkFragment") as? DialogFragment }
        check(host.runUntil { inPk()?.let { "Bea" in dialogTexts(it) } == true }) { host.describe() }
        // Only one PK has been played, so after this stop the history holds pkNum 1 at a 100% win
        // rate.
        host.tapView(inPk()!!.requireView().findViewById<View>(R.id.live_tv_stop))
        check(host.runUntil { host.texts().any { "Live pk result win" in it } }) { host.describe() }
        val history = get("api/chat/live/pkHistoryList?pageNo=1&pageSize=20", token)
        assertTrue(history, history.contains("\"pkNum\":\"1\"") && history.contains("\"winPercentage\":\"100%\""))

        // Then Pia looks for a random opponent; Bea, asking for one of the same length on her
        // phone, is matched with her: a new PK in the room.
        host.tap(R.id.live_iv_room_bottom_pk)
        check(host.runUntil { panel()?.dialog?.isShowing == true }) { host.describe() }
        host.tapView(panel()!!.requireView().findViewById<View>(R.id.live_tv_pk_item_random))
        // The random-match dialog sits under SinglePkListFragment's child manager with the same
        // "pkFragment" tag, so it needs its own lookup.
        val list = panel()!!.childFragmentManager.fragments.filterIsInstance<com.valsafen.liveroom.dialog.fragment.SinglePkListFragment>().first()
        val pkDialog = { list.childFragmentManager.findFragmentByTag("pkFragment") as? DialogFragment }
        check(host.runUntil { pkDialog()?.view?.findViewById<View>(R.id.live_tv_pk_random_start)?.isShown == true }) { host.describe() }
        host.tapView(pkDialog()!!.requireView().findViewById<View>(R.id.live_tv_pk_random_start))
        // The clock advances first so the local random request reaches the server before the
        // remote host's request, which it is paired with.
        host.runUntil(500)
        AppHost.post("api/chat/live/randomLiveMatch", """{"roomId":${bea.roomId},"status":1,"duration":5}""", bea.token)
        // The first PK's banner still counts, so the second PK is seen when the count reaches 2.
        check(host.runUntil { host.texts().count { "Live pk sb invite sb Pia Bea" in it } == 2 }) { host.describe() }
        assertTrue(get("api/chat/live/liveAnchorListBySceneType?pageNo=1&pageSize=20&sceneType=0", token).contains("\"boolJoined\":true"))
        // Prints the final screen to the test output.
        println(host.describe())
    }
}
