/*
 * Drives the co-host invitation from the invited viewer's side. A remote host opens a room and
 * posts invitations to the API, while the app under test is signed in as the viewer and must show
 * the mic-invite dialog. Each invitation is answered by tapping a button in that dialog. After
 * each answer the test reads the server's co-host list: it must be empty after the refusal and
 * hold one entry on seat 1 after the video accept. The servers start once for the class and stop
 * after it.
 */
package com.valsafen.liveroom

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valsafen.AppHost
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.liveroom.viewer.enterRoomFromHome
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Co-hosting on the viewer's phone (another signed-in user than CoHostJobTest's host, so its own start). */
@RunWith(RobolectricTestRunner::class)
class CoHostInviteJobTest {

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

    /** On the viewer's phone: the host invites her to co-host; she says no once, then takes the video link. */
    @Test
    fun invitedToCoHost() {
        val bea = RemoteHost("Bea", "5550821")
        val roomId = bea.openRoom("Bea sings")
        val lea = Accounts.register("5550822", "Lea")
        val host = enterRoomFromHome(lea, "Bea sings", "Bea")
        // Both permissions are granted on the Robolectric application before any invitation, so
        // the app already holds them when the video accept is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // This is a lambda, not a value. Each call looks the dialog up again by tag on whichever
        // activity is current, so it returns null once the dialog has been dismissed.
        val dialog = { (host.current as FragmentActivity).supportFragmentManager.findFragmentByTag("MicInviteDialog") as? DialogFragment }
        // Posts the invitation as the remote host and waits until the dialog is actually showing,
        // failing with the describe() dump if it never does. It runs twice because the first
        // invitation is refused.
        fun invited() {
            AppHost.post("api/chat/mic/communicate/invite/communicate", """{"roomId":$roomId,"uid":${lea.uid}}""", bea.token)
            check(host.runUntil { dialog()?.dialog?.isShowing == true }) { host.describe() }
        }
        invited()
        host.tapView(dialog()!!.requireView().findViewById<View>(R.id.live_tv_micd_voice_cancel))
        check(host.runUntil { dialog() == null }) { host.describe() }
        // A refusal must leave no co-host entry, so the list's data array comes back empty.
        assertTrue(get("api/chat/mic/communicate/micCommunicateList?roomId=$roomId", bea.token).contains("\"data\":[]"))

        invited()
        host.tapView(dialog()!!.requireView().findViewById<View>(R.id.live_tv_micd_video_in))
        check(host.runUntil { dialog() == null }) { host.describe() }
        val list = get("api/chat/mic/communicate/micCommunicateList?roomId=$roomId", bea.token)
        // The list is passed as the assertion message, so a failure prints the whole server
        // answer.
        assertTrue(list, list.contains("\"nickName\":\"Lea\"") && list.contains("\"micSeat\":1"))
        println(host.describe())
    }
}
