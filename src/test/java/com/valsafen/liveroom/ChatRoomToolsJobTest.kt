package com.valsafen.liveroom

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.liveroom.adapter.ToolAdapter
import com.google.android.material.tabs.TabLayout
import com.lib.live.dialog.VoteResultDialog
import com.valsafen.AppHost
import com.valsafen.liveroom.dialog.ChatRoomGameDialogFragment
import com.valsafen.liveroom.dialog.SetupVoteDialog
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.dialogWindow
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new host opens a chat room from the start-live button's pre-live layer; returns once it is on air. */
fun startChatRoom(host: AppHost, phone: String, name: String, title: String): LiveRoomActivity {
    // A profile picture: the layer's cover then.
    HostSteps.signIn(host, phone, name, System.getProperty("app.api.base") + "files/ph/avatar-$phone.png")
    host.tap(com.valsafen.main.R.id.main_iv_room_start_live)
    val room = host.waitFor(LiveRoomActivity::class.java)
    host.runUntil(1_000)
    room.findViewById<TabLayout>(R.id.live_tab_room).getTabAt(2)!!.view.performClick()
    host.type(R.id.live_edt_create_title, title)
    host.tap(R.id.live_tv_create_start)
    check(host.runUntil(60_000) {
        room.supportFragmentManager.findFragmentByTag("PushStreamCountDown") == null && !room.findViewById<View>(R.id.live_tv_create_start).isShown
    }) { host.describe() }
    host.runUntil(1_000)
    return room
}

/** Opens the chat room's tool panel (the bottom bar's more) and taps the tool [type]. */
fun AppHost.tapChatRoomTool(type: Int) {
    tap(R.id.live_iv_room_bottom_more)
    val panel = dialogWindow(ChatRoomGameDialogFragment::class.java)
    val list = panel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.room_rv_dialog_tool)
    check(runUntil { list.childCount > 0 }) { describe() }
    tapItem(ToolAdapter::class.java, (list.adapter as ToolAdapter).data.indexOfFirst { it.type == type }, panel)
}

@RunWith(RobolectricTestRunner::class)
class ChatRoomToolsJobTest {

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

    /** The chat room's host starts a vote from the room's tools and ends it: the room sees who got the most. */
    @Test
    fun aVoteInTheChatRoom() {
        val host = AppHost()
        val room = startChatRoom(host, "5550232", "Omar", "Evening show")

        host.tapChatRoomTool(6)
        val setup = host.dialogWindow(SetupVoteDialog::class.java)
        // A challenge vote with no target above 0 is not sent: the dialog stays.
        host.tapInDialog(R.id.room_rb_vote_challenge)
        setup.findViewById<EditText>(R.id.room_edt_vote_target).setText("0")
        host.tapInDialog(R.id.room_tv_vote_start)
        host.runUntil(600)
        assertTrue(host.dialogs().any { it is SetupVoteDialog })
        // Nor is one past the number range.
        setup.findViewById<EditText>(R.id.room_edt_vote_target).setText("3000000000")
        host.tapInDialog(R.id.room_tv_vote_start)
        assertTrue(host.dialogs().any { it is SetupVoteDialog })
        // A timed vote of the configured minutes.
        host.tapInDialog(R.id.room_rb_vote_time)
        host.tapInDialog(R.id.room_rb_vote_time_10)
        host.tapInDialog(R.id.room_tv_vote_start)
        check(host.runUntil { host.dialogs().none { it is SetupVoteDialog } }) { host.describe() }
        val started = room.getString(R.string.live_room_start_a_vote, "Omar")
        check(host.runUntil { host.texts().any { started in it } }) { host.describe() }
        // Its countdown starts from the ten minutes chosen.
        val left = room.findViewById<TextView>(R.id.room_tv_vote_countdown).text.toString()
        assertTrue(left, left == "10:00" || left.startsWith("09:"))

        // The tools now offer to end it; confirmed, the room shows the result.
        host.dialogs().filterIsInstance<ChatRoomGameDialogFragment>().forEach { it.dismiss() }
        host.tapChatRoomTool(6)
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        val result = host.dialogWindow(VoteResultDialog::class.java)
        check(host.runUntil { result.findViewById<TextView>(R.id.room_tv_vote_result_name1).text == "Omar" }) { host.describe() }
        assertEquals("0", result.findViewById<TextView>(R.id.room_tv_vote_result_value1).text.toString())
    }
}
