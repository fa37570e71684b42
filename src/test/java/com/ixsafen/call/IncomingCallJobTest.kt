/*
 * Drives a signed-in account through incoming calls that a second account places over the API. The
 * test posts createCall, cancelCall and hangUp as Carl, then runs the app's looper until the
 * expected screen, dialog or toast appears. The call screen is checked first: a cancel while
 * ringing, a decline, and an answer that Carl ends with a hang-up, followed by the result screen.
 * Once Ann is watching a live room, the call arrives as the inviteDialog dialog over the room
 * instead of as CallActivity. The steps depend on their order, since each createCall follows the
 * end of the one before and the oids come from the createCall answers.
 */
package com.ixsafen.call

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.call.service.CallFrontService
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.message.Accounts.launchSignedIn
import com.valsafen.message.Accounts.register
import com.valsafen.mine.view.UserDetailsActivity
import com.valsafen.network.business.entity.call.CreateCallInfo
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
import org.robolectric.shadows.ShadowSettings
import stubs.api.ApiServer
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.utils.ChatRoomUtils

import com.ixsafen.call.CallSteps.dialog
import com.ixsafen.call.CallSteps.dialogView
import com.ixsafen.call.CallSteps.host
import com.ixsafen.call.CallSteps.openCallTab
import com.ixsafen.call.CallSteps.openFeeDialog
import com.ixsafen.call.CallSteps.post
import com.ixsafen.call.CallSteps.texts
import com.ixsafen.call.CallSteps.userList

/**
 * A call from another account rings and is cancelled by the caller, is
 * declined, then answered; in a live room it comes as an invitation over the room.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallJobTest {

    /**
     * The servers start once for the class and stop after its last test, and each class starts as
     * a fresh process would.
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

    @Test
    fun incomingCallDeclinedThenAnswered() {
        // host comes from CallSteps, and the level is passed on as given.
        val me = host("5550401", "Ann", level = 4)
        val carl = register("5550402", "Carl")
        // Carl gets 1,000 diamonds so that his createCall posts have a balance to charge against.
        ApiServer.setDiamonds(carl.getInt("uid"), 1_000)
        val app = launchSignedIn(me)
        // Every call reuses this request body, which targets Ann's uid; voiceVideoType is sent as
        // given.
        val call = """{"targetUid":${me.getInt("uid")},"streamId":"carl-stream","voiceVideoType":1}"""

        // Carl calls and cancels while it rings: the call screen says so and closes.
        val cancelled = JSONObject(carl.post("api/chat/call/createCall", call)).getJSONObject("data").getInt("oid")
        // The call opens CallActivity on Ann's phone before Carl cancels, so there is a ringing
        // screen for the cancel to close.
        app.waitFor(CallActivity::class.java)
        carl.post("api/chat/call/cancelCall", """{"oid":$cancelled}""")
        // Both conditions are polled together: the call screen must be gone and the latest toast
        // must carry the cancel text.
        assertTrue(app.describe(), app.runUntil { app.current !is CallActivity && app.toast() == "Call other cancel" })

        // Carl calls; the call rings on this phone, and is declined.
        carl.post("api/chat/call/createCall", call)
        app.waitFor(CallActivity::class.java)
        // The ringing screen shows the caller's name, the waiting text and the label of the answer
        // button.
        assertTrue(app.describe(), app.runUntil { app.texts().containsAll(listOf("Carl", "Call waiting", "Answer")) })
        app.tap(R.id.call_iv_line_hangup)
        // Declining closes the call screen and returns Ann to the main activity.
        app.waitFor(com.valsafen.main.view.MainActivity::class.java)
        // Declined: Carl can't hang up a call that never started.
        val oid = JSONObject(carl.post("api/chat/call/createCall", call)).getJSONObject("data").getInt("oid")
        // oid - 1 is taken as the oid of the declined call, the one created just before this one,
        // and hanging it up must not answer retCode 200.
        assertFalse(carl.post("api/chat/call/hangUp", """{"oid":${oid - 1}}""").contains("\"retCode\":200"))

        // The second call is answered, and Carl hangs up after talking.
        val screen = app.waitFor(CallActivity::class.java)
        // This runs 500 ms of app time with no condition, so the ringing screen has settled before
        // the connect tap.
        app.runUntil(500)
        app.tap(R.id.call_iv_line_connect)
        // The row of in-call controls being shown is the sign that the call connected.
        assertTrue(app.describe(), app.runUntil { screen.findViewById<View>(R.id.call_ll_line_items).isShown })
        assertTrue(carl.post("api/chat/call/hangUp", """{"oid":$oid}""").contains("\"retCode\":200"))
        app.waitFor(CallResultActivity::class.java)
        // The result screen names Carl and shows the fee label with the value 100.
        assertTrue(app.describe(), app.runUntil { app.texts().containsAll(listOf("Carl", "Call fee", "100")) })

        // In a live room the call comes as an invitation over the room: Carl cancels one, Ann refuses the next.
        app.tap(R.id.call_tv_result_confirm)
        app.waitFor(com.valsafen.main.view.MainActivity::class.java)
        // Hana is a remote host on the API whose room Ann will watch.
        val hana = RemoteHost("Hana", "5550403")
        val roomId = hana.openRoom("Hana's show")
        // The current room id is cleared before the room is entered, as a fresh launch does in
        // launchLauncher.
        ChatRoomUtils.resetCurrentRoomId()
        ChatRoomUtils.enterRoomJudge(EnterRoomParams(hana.streamId, hana.uid, roomId, type = 1))
        app.waitFor(LiveRoomActivity::class.java)
        assertTrue(app.describe(), app.runUntil { "Hana" in app.texts() })
        // The dialog tagged inviteDialog is looked up again on every call, so this returns null
        // once the invitation is gone.
        fun invitation() = app.dialog("inviteDialog")
        var next = JSONObject(carl.post("api/chat/call/createCall", call)).getJSONObject("data").getInt("oid")
        // The dialog must exist and its views must show Carl's name.
        assertTrue(app.describe(), app.runUntil { invitation() != null && "Carl" in texts(app.dialogView("inviteDialog")) })
        carl.post("api/chat/call/cancelCall", """{"oid":$next}""")
        // Cancelling dismisses the invitation and shows the same toast as the call screen does.
        assertTrue(app.describe(), app.runUntil { invitation() == null && app.toast() == "Call other cancel" })
        next = JSONObject(carl.post("api/chat/call/createCall", call)).getJSONObject("data").getInt("oid")
        assertTrue(app.describe(), app.runUntil { invitation() != null })
        // The hang-up view is clicked directly rather than through tap, so this 600 ms wait gives
        // the pause that tap would, past the app's 500 ms tap debounce.
        app.runUntil(600)
        app.dialogView("inviteDialog").findViewById<View>(R.id.call_iv_invite_hangup).performClick()
        assertTrue(app.describe(), app.runUntil { invitation() == null })
        // Refusing the invitation leaves Ann in the live room.
        assertTrue(app.current is LiveRoomActivity)
        // Refused: Carl can't hang up a call that never started, and he may call again.
        assertFalse(carl.post("api/chat/call/hangUp", """{"oid":$next}""").contains("\"retCode\":200"))
        // A refused call leaves Carl free to call again, so createCall answers retCode 200.
        assertTrue(carl.post("api/chat/call/createCall", call).contains("\"retCode\":200"))
    }
}
