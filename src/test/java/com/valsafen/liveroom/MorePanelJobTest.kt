/*
 * Exercises the on-air host's more panel. A helper extension opens the panel dialog, waits for its
 * list and clicks the entry with a given id. The test uses it to reach the red-packet dialog and
 * the VIP go-hot dialog. Going hot is tried before and after the user is made a VIP through the
 * admin endpoint, checking the toast, the dialog's remaining-count label and the server's
 * remaining count.
 */
package com.valsafen.liveroom

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.MorePanelAdapter
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.startSoloLive
import com.valsafen.liveroom.dialog.NewMorePanelDialogFragment
import com.valsafen.liveroom.dialog.RedPacketCreateDialogFragment
import com.valsafen.liveroom.dialog.VIPGoHotDialogFragment
import com.valsafen.liveroom.viewer.dialogWindow
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.dialogs
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.network.business.entity.game.MorePanelModel
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MorePanelJobTest {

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

    /** Opens the host's more panel and taps its entry [id]. */
    private fun AppHost.tapMoreEntry(id: Int) {
        tap(R.id.live_iv_room_bottom_more)
        val list = MoneySteps.views(dialogWindow(NewMorePanelDialogFragment::class.java), RecyclerView::class.java)
            .first { it.adapter is MorePanelAdapter }
        // Waits until the list has rows; the fixed 600 ms that follows lets the items settle
        // before the click.
        check(runUntil { list.childCount > 0 }) { describe() }
        runUntil(600)
        // Each data item is cast to MorePanelModel to read its id.
        val at = (list.adapter as MorePanelAdapter).data.indexOfFirst { (it as MorePanelModel).id == id }
        // Only rows that are currently laid out have a view holder, so the entry must be on
        // screen.
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
    }

    /** On air, the host's more panel opens the red packet panel and puts the room on top as a VIP. */
    @Test
    fun theMorePanelPutsTheRoomOnTopForAVip() {
        val host = AppHost()
        startSoloLive(host, "5550231", "Hana", "Morning show")
        val token = UserSession.getUserInfo()!!.apiToken
        val uid = UserSession.getUserInfo()!!.uid

        host.tapMoreEntry(12)
        check(host.runUntil { host.dialogs().any { it is RedPacketCreateDialogFragment } }) { host.describe() }
        // The red-packet dialog is dismissed directly, so the next tapMoreEntry starts with no
        // dialog open.
        host.dialogs().first { it is RedPacketCreateDialogFragment }.dismiss()

        // Not a VIP: the go-hot dialog offers no tops, and the stand-in refuses one.
        host.tapMoreEntry(6)
        host.dialogWindow(VIPGoHotDialogFragment::class.java)
        host.tapInDialog(R.id.live_tv_hot_next)
        check(host.runUntil { host.toast() == "Only VIPs can put a room on top" }) { host.describe() }
        // The refusal leaves the go-hot dialog open, and it is closed with cancel before the VIP
        // grant.
        assertTrue(host.dialogs().any { it is VIPGoHotDialogFragment })
        host.tapInDialog(R.id.live_tv_hot_cancel)

        // A VIP (the operators' console grants it) has three tops a day; one puts the room on top.
        AppHost.post("admin/vip", """{"uid":$uid}""")
        // A pause before the panel is reopened; nothing is polled here.
        host.runUntil(600)
        host.tapMoreEntry(6)
        val hot = host.dialogWindow(VIPGoHotDialogFragment::class.java)
        // The count label must end in 3, the VIP's daily tops before any is used.
        check(host.runUntil { hot.findViewById<TextView>(R.id.live_tv_hot_count).text.endsWith("3") }) { host.describe() }
        host.tapInDialog(R.id.live_tv_hot_next)
        check(host.runUntil { host.toast() == host.current!!.getString(R.string.live_hot_success) }) { host.describe() }
        assertTrue(host.runUntil { host.dialogs().none { it is VIPGoHotDialogFragment } })
        // After one top, the server must report 3 − 1 = 2 left.
        assertTrue(get("api/chat/live/remainRoomNum", token).contains("\"num\":2"))
    }
}
