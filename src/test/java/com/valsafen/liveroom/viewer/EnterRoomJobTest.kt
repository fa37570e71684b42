/*
 * Runs one viewer through the party list while two other accounts act only through direct API
 * posts. First the remote hosts open a password chat room and a party room. Then the viewer
 * launches, enters a wrong password and a right one in the room's password dialog, and fake-drags
 * the room pager on to the second room. Both rooms and the password have to exist on the server
 * before the viewer's app starts and taps the row.
 */
package com.valsafen.liveroom.viewer

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.discovery.Accounts
import com.valsafen.discovery.tapView
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.view.dialog.ChatRoomPwdDialog
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A viewer enters a password chat room a host opened on another phone from the party list (a
 * wrong password is refused) and swipes up to the next room, a party room. (The live rooms of the home list are
 * entered the same way in the other viewer tests.)
 */
@RunWith(RobolectricTestRunner::class)
class EnterRoomJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            // JUnit runs this once, before any test of the class, and runs stopServers once after
            // all of them.
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun viewerEntersAPasswordRoomAndSwipesToTheNext() {
        val bob = RemoteHost("Bob", "5550102")
        bob.openRoom("Night talk", type = 2)
        // The password is posted after openRoom because roomInfoSet needs the roomId that openRoom
        // stored on the RemoteHost.
        AppHost.post("api/chat/live/roomInfoSet", """{"roomId":${bob.roomId},"password":"1234"}""", bob.token)
        // This room's host name is what the test later expects on pager item 1.
        RemoteHost("Ivy", "5550104").openRoom("Karaoke night", type = 3)

        val host = launchViewer(Accounts.register("5550103", "Carol"))
        host.tap(R.id.main_tab_call)
        val main = host.current as FragmentActivity
        // unlock taps the row, waits for the fragment tagged room_pwd_dialog to be showing, types
        // into the first EditText inside the VerifyEditText and confirms. It is called once per
        // attempt because a refused password leaves the viewer on MainActivity.
        fun unlock(password: String) {
            host.tapRow("Night talk")
            lateinit var dialog: ChatRoomPwdDialog
            assertTrue(host.describe(), host.runUntil {
                (main.supportFragmentManager.findFragmentByTag("room_pwd_dialog") as? ChatRoomPwdDialog)?.also { dialog = it }?.dialog?.isShowing == true
            })
            val code = dialog.requireView().findViewById<com.valsafen.widget.VerifyEditText>(R.id.edit_security_code)
            (0 until code.childCount).map { code.getChildAt(it) }.filterIsInstance<EditText>().first().setText(password)
            host.tapView(dialog.requireView().findViewById(R.id.tv_confirm))
        }
        unlock("1111")
        assertTrue(host.describe(), host.runUntil { host.toast() == "Wrong password" })
        assertTrue(host.current is MainActivity)
        unlock("1234")
        host.waitFor(LiveRoomActivity::class.java)
        assertTrue(host.describe(), host.runUntil { "Night talk" in host.texts() })

        // Swiping up moves on to the next room.
        val pager = host.current!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.live_vp_room)
        // The pager gets a second of app time before the drag starts. The drag is six steps of
        // minus a tenth of the height each, with 16 ms of main-looper time between them, which is
        // 60% of the height upward in all, and it has to carry the pager to item 1.
        host.runUntil(1_000)
        pager.beginFakeDrag()
        for (step in 1..6) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            pager.fakeDragBy(-pager.height * 0.1f)
        }
        pager.endFakeDrag()
        assertTrue(host.describe(), host.runUntil { pager.currentItem == 1 && "Ivy" in host.texts() })
    }
}
