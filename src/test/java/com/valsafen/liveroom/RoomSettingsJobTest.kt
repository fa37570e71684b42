/*
 * Tests the chat-room settings screen opened through LiveRoomRouter. The room is created and a
 * viewer enters it through the API, so only the settings UI is driven. Buttons inside dialogs are
 * clicked with performClick on views found in the dialog's own view, since they live in a separate
 * window. The rename dialog must reject an empty name and accept a new one. Adding an admin lists
 * the room's viewers and confirms through a common dialog. The last two assertions read the stub's
 * roomInfo and manager list to show both changes reached the server.
 */
package com.valsafen.liveroom

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.nav.LiveRoomRouter
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.HostSteps.signIn
import com.valsafen.liveroom.view.ChatRoomAdminAddActivity
import com.valsafen.liveroom.view.ChatRoomAdminListActivity
import com.valsafen.liveroom.view.ChatRoomSettingActivity
import com.valsafen.liveroom.viewer.RemoteHost
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomSettingsJobTest {

    /**
     * Servers start once for the class and stop after its last test.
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

    /** The room's settings as its card opens them: a new name, then a viewer made an admin. */
    @Test
    fun renameTheRoomAndMakeAViewerAnAdmin() {
        val host = AppHost()
        signIn(host, "5550208", "Omar")
        val token = UserSession.getUserInfo()!!.apiToken
        // The host's chat room, opened earlier, with a viewer in it (another phone).
        val created = AppHost.post("api/chat/live/createLiveRoom", """{"title":"Morning show","type":2,"themeType":"fifteen_default"}""", token)
        // This regex expects an unquoted number; the !! fails if the reply has none.
        val roomId = Regex("\"roomId\":(\\d+)").find(created)!!.groupValues[1].toInt()
        val viewer = RemoteHost("Vera", "5550218")
        // The viewer enters the room so the admin search has someone to list.
        AppHost.post("api/chat/live/enterLiveRoom", """{"roomId":$roomId}""", viewer.token)

        LiveRoomRouter.openRoomSetting(roomId, false)
        val settings = host.waitFor(ChatRoomSettingActivity::class.java)
        check(host.runUntil { "Morning show" in host.texts() }) { host.describe() }
        host.tap(R.id.ll_room_name)
        // The clock runs 300 ms so the rename dialog is attached before the lookup by tag;
        // otherwise the !! fails.
        host.runUntil(300)
        val rename = settings.supportFragmentManager.findFragmentByTag("ChatRoomRenameDialog")!!
        // An empty name is not sent: the dialog stays.
        rename.requireView().findViewById<EditText>(R.id.et_room_name).setText("")
        rename.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(300)
        // isAdded still true means the empty name did not close the dialog.
        assertTrue(rename.isAdded)
        rename.requireView().findViewById<EditText>(R.id.et_room_name).setText("Evening show")
        rename.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        check(host.runUntil { "Evening show" in host.texts() }) { host.describe() }

        host.tap(R.id.ll_admin_list)
        host.waitFor(ChatRoomAdminListActivity::class.java)
        host.tap(R.id.img_add)
        val add = host.waitFor(ChatRoomAdminAddActivity::class.java)
        // The search with no name lists the room's viewers.
        host.tap(R.id.tv_search)
        val list = add.findViewById<RecyclerView>(R.id.rv_admin_list)
        check(host.runUntil { (list.adapter?.itemCount ?: 0) > 0 }) { host.describe() }
        // The list is measured and laid out by hand because RecyclerView creates view holders only
        // in layout; without it findViewHolderForAdapterPosition(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.runUntil(300)
        // The confirmation is a "common_dialog" fragment on the add screen.
        add.supportFragmentManager.findFragmentByTag("common_dialog")!!.requireView()
            .findViewById<View>(R.id.room_tv_dialog_confirm).performClick()
        host.waitFor(ChatRoomAdminListActivity::class.java)
        check(host.runUntil { "Vera" in host.texts() }) { host.describe() }

        // The stand-in keeps the new name and the admin.
        assertTrue(get("api/chat/voice/roomInfo?roomId=$roomId", token).contains("\"title\":\"Evening show\""))
        assertTrue(get("api/chat/manager/list?roomId=$roomId", token).contains("\"uid\":${viewer.uid}"))
    }
}
