/*
 * Follows a viewer from entering a host's room through the follow invitation, then through the
 * close dialog's minimize path with the overlay permission off and then on. It goes on to the
 * floating player that the minimize leaves in the window manager, and back into the room until the
 * host ends the live. The overlay permission is switched through ShadowSettings, and the floating
 * view is found among the views Robolectric's window manager holds and is touched with raw
 * MotionEvents. Where the screen alone doesn't show a result, the server is asked with the
 * viewer's token.
 */
package com.valsafen.liveroom.viewer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import com.valsafen.AppHost
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.InviteFollowHostDialogFragment
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A viewer is asked to follow the host, minimizes the room to the floating player, comes back, and sees the live end. */
@RunWith(RobolectricTestRunner::class)
class LeaveRoomJobTest {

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
    fun viewerFollowsMinimizesAndSeesTheLiveEnd() {
        // Only the token is kept, to ask the server as another device whether the follow took.
        val (_, bobToken) = MoneySteps.signedIn("Bob", "5550505")
        val alice = RemoteHost("Alice", "5550106")
        val host = enterRoomAsViewer(alice)

        // Half a minute in, the room asks Bob to follow the host; he does.
        check(host.runUntil(40_000) { host.dialogs().any { it is InviteFollowHostDialogFragment } }) { host.describe() }
        host.tapInDialog(R.id.live_tv_host_follow)
        check(host.runUntil { host.dialogs().none { it is InviteFollowHostDialogFragment } }) { host.describe() }
        // Entering the room again as the same account returns boolFollow, which is how the follow
        // is confirmed on the server.
        val again = MoneySteps.post("api/chat/live/enterLiveRoom", """{"roomId":${alice.roomId}}""", bobToken)
        assertTrue(again.toString(), again["data"].asJsonObject["boolFollow"].asBoolean)

        // Closing asks whether to leave or minimize; minimizing without the overlay permission asks for it first.
        ShadowSettings.setCanDrawOverlays(false)
        host.tap(R.id.live_iv_room_close)
        host.dialogWindow(RoomCommonDialogFragment::class.java)
        check("Live confirm exit room" in host.textsIn(host.dialogWindow(RoomCommonDialogFragment::class.java))) { host.describe() }
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        check(host.runUntil { host.dialogs().any { it is RoomCommonDialogFragment && "Live float permission tips" in host.textsIn(it.dialog!!.window!!.decorView) } }) { host.describe() }
        // Every dialog is dismissed so the next close tap opens a fresh confirm dialog that
        // dialogWindow finds first.
        host.dialogs().forEach { it.dismiss() }
        ShadowSettings.setCanDrawOverlays(true)
        host.tap(R.id.live_iv_room_close)
        host.dialogWindow(RoomCommonDialogFragment::class.java)
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        host.waitFor(MainActivity::class.java)

        // The floating player shows over the main screen; a tap on it brings the room back.
        val wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)
        // This is a lambda because the floating view is added after the minimize. It takes the
        // last window-manager view that holds the float close button.
        val floating = { Shadow.extract<ShadowWindowManagerImpl>(wm).views.lastOrNull { it.findViewById<android.view.View>(R.id.live_iv_float_close) != null } }
        check(host.runUntil { floating() != null }) { host.describe() }
        host.runUntil(600) // a person's pause
        // Both events share the down time, and an ACTION_UP 50 ms later at the same point reads as
        // a tap rather than a drag.
        val now = SystemClock.uptimeMillis()
        floating()!!.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        floating()!!.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        host.waitFor(LiveRoomActivity::class.java)
        check(host.runUntil { "Alice" in host.texts() }) { host.describe() }

        // Alice ends her live on her phone: the room turns to the live-ended page.
        AppHost.post("api/chat/live/endLiveRoom", """{"roomId":${alice.roomId}}""", alice.token)
        // The wait ends when the live-ended page's audience line appears on this phone.
        check(host.runUntil { "Live audience count 1" in host.texts() }) { host.describe() }
        println(host.describe())
    }
}
