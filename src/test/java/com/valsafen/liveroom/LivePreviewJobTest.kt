/*
 * Schedules a live preview from the pre-live layer and checks a fan's subscription to it. The host
 * is signed in, then certified through the application and staff review endpoints, and then fills
 * in the preview dialog found inside the layer fragment. A preview with no time must be refused
 * with a toast. The time is set by stepping the date-time picker's last wheel by one through
 * reflection and confirming. A remote fan then reads the preview and reserves it, and the host's
 * own read of the preview must show one reservation.
 */
package com.valsafen.liveroom

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.signIn
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewer.RemoteHost
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivePreviewJobTest {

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

    /** A certified host schedules a live from the pre-live layer; a fan subscribes to it. */
    @Test
    fun scheduleALivePreviewAndAFanSubscribes() {
        val host = AppHost()
        val uid = signIn(host, "5550212", "Lena")
        val token = UserSession.getUserInfo()!!.apiToken
        // Certified as a host earlier: the application, then the staff's review.
        AppHost.post("api/user/anchorAuth/newAuthentication", """{"applyCategory":"1","portraitImg":"me.png"}""", token)
        AppHost.post("admin/anchorAuth/review", """{"uid":$uid,"pass":true}""")

        host.tap(com.valsafen.main.R.id.main_iv_room_start_live)
        val room = host.waitFor(LiveRoomActivity::class.java)
        host.runUntil(1_000)
        host.tap(R.id.live_iv_create_reserve)
        // single() fails unless the activity holds exactly one LiveRoomFragment. The preview
        // dialog lives in that fragment's child fragment manager, not in the activity's.
        val layer = room.supportFragmentManager.fragments.filterIsInstance<LiveRoomFragment>().single()
        check(host.runUntil { layer.childFragmentManager.findFragmentByTag("livePreviewDialog")?.view != null }) { host.describe() }
        val dialog = layer.childFragmentManager.findFragmentByTag("livePreviewDialog")!!.requireView()
        dialog.findViewById<EditText>(com.lib.live.R.id.live_et_preview_content).setText("Karaoke night")
        // No time picked yet: the app asks for one.
        dialog.findViewById<View>(com.lib.live.R.id.live_tv_create_preview).performClick()
        // The toast is compared with the app's own string resource, so the check follows whatever
        // text the resources resolve to.
        check(host.runUntil { host.toast() == room.getString(com.lib.live.R.string.live_pelase_preview_live_time) }) { host.describe() }

        // The time: the picker's minute wheel one step on, then confirm.
        host.runUntil(600)
        dialog.findViewById<View>(com.lib.live.R.id.live_rl_time_selector).performClick()
        host.runUntil(300)
        // The picker dialog is a child of the preview dialog fragment, two levels below the layer.
        val picker = layer.childFragmentManager.findFragmentByTag("livePreviewDialog")!!.childFragmentManager
            .findFragmentByTag("DateTimePickerDialog")!!.requireView()
        val wheels = mutableListOf<NumberPicker>()
        // A depth-first walk that collects every NumberPicker under the picker view, in layout
        // order.
        fun collect(v: View) {
            if (v is NumberPicker) wheels += v else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(picker)
        // changeValueByOne is private to NumberPicker, so it is called through reflection. Unlike
        // setValue, it fires the picker's value-change listener; true steps the value up by one.
        NumberPicker::class.java.getDeclaredMethod("changeValueByOne", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(wheels.last(), true)
        host.runUntil(600)
        picker.findViewById<View>(com.lib.live.R.id.btn_confirm).performClick()
        host.runUntil(300)
        // Any non-blank text counts; the exact time is not checked.
        assertTrue(dialog.findViewById<TextView>(com.lib.live.R.id.live_tv_selected_time).text.isNotBlank())
        host.runUntil(600)
        dialog.findViewById<View>(com.lib.live.R.id.live_tv_create_preview).performClick()
        check(host.runUntil { host.toast() == room.getString(com.lib.live.R.string.live_create_preview_success) }) { host.describe() }

        // A fan subscribes on another phone; the stand-in counts it.
        val fan = RemoteHost("Noor", "5550222")
        // Read with the fan's token: mine must be false for a viewer who does not own the preview.
        val preview = get("api/chat/schedule/detail?targetUid=$uid", fan.token)
        assertTrue(preview, preview.contains("\"content\":\"Karaoke night\"") && preview.contains("\"mine\":false"))
        // The first numeric id in the answer is taken as the preview's id.
        val id = Regex("\"id\":(\\d+)").find(preview)!!.groupValues[1]
        // The fan reserves, and the host's read below must then show reserveNum 1.
        AppHost.post("api/chat/schedule/reserve", """{"id":$id,"status":1}""", fan.token)
        val mine = get("api/chat/schedule/detail?targetUid=$uid", token)
        assertEquals("1", Regex("\"reserveNum\":(\\d+)").find(mine)!!.groupValues[1])
    }
}
