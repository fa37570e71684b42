/*
 * A RemoteHost opens a room, and a signed-in viewer enters it with enterRoom and starts the first
 * game from the more panel. The test then drives GameContainerActivity through its WebView bridge.
 * Zooming out hides the WebView's parent, and reopening from the panel shows it again in the same
 * activity. The first closePage removes the game; the second ends the container.
 */
package com.valsafen.discovery

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewer.RemoteHost
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.settings.SettingsSteps
import com.valsafen.webview.GameContainerActivity
import com.valsafen.webview.GameJsBridge
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A viewer opens a game from the room's more panel; it plays inside the room as a normal player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomGameJobTest {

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
    fun aGameOpensInsideTheRoom() {
        AppHost.post("stub/operator/publishGame", """{"gameType":"ludo","gameName":"Ludo"}""")
        val hana = RemoteHost("Hana", "5550801")
        // openRoom's answer is the room id that the bridge must later report.
        val roomId = hana.openRoom("Hana sings")
        val host = Accounts.launchSignedIn(Accounts.register("5550802", "Max"))
        host.enterRoom(hana)
        host.tap(R.id.live_iv_room_bottom_more)
        // dialogView gives null until the panel is up; the wait needs at least one game row.
        assertTrue(host.describe(), host.runUntil { SettingsSteps.dialogView(host, R.id.live_rv_tool_game)?.let { (it as RecyclerView).childCount > 0 } == true })
        val games = SettingsSteps.dialogView(host, R.id.live_rv_tool_game) as RecyclerView
        host.tapView(games.getChildAt(0))
        val container = host.waitFor(GameContainerActivity::class.java)
        // The container attaches the game's WebView some time after it starts, so the test waits
        // for it.
        assertTrue(host.runUntil { container.findViewById<WebView>(R.id.webview_fragment_game_module) != null })
        val web = container.findViewById<WebView>(R.id.webview_fragment_game_module)
        assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("ludo"))
        val bridge = shadowOf(web).getJavascriptInterface("doliGame") as GameJsBridge
        val player = JSONObject(bridge.getGameInfo())
        assertEquals(roomId, player.getInt("roomId"))
        // A viewer, not the room's host, is reported as a normal player.
        assertEquals("normal", player.getString("userIdentity"))

        // Zoomed out, the game goes on hidden; opening it again from the panel brings the same
        // container back with the game showing. Closing it drops the game, and closing once more,
        // with no game left, ends the container.
        bridge.zoomOutPage()
        host.runUntil(500)
        // It's the WebView's parent that is hidden; the WebView itself stays for the later checks.
        assertTrue(!(web.parent as View).isShown)
        host.tapView(games.getChildAt(0))
        assertTrue(host.describe(), host.runUntil { (web.parent as View).isShown })
        // Same instance: the game came back in the existing container.
        assertTrue(host.current === container)
        bridge.closePage()
        host.runUntil(500)
        assertTrue(host.current is GameContainerActivity)
        bridge.closePage()
        host.waitFor(LiveRoomActivity::class.java)
    }
}

/** Enters the host's room as the app's room entry does (the room check, then the room screen). */
fun AppHost.enterRoom(remote: RemoteHost) {
    // Runs before the room check on every entry, so each call starts from a reset current room id.
    ChatRoomUtils.resetCurrentRoomId()
    ChatRoomUtils.enterRoomJudge(EnterRoomParams(remote.streamId, remote.uid, remote.roomId, type = 1))
    waitFor(LiveRoomActivity::class.java)
    // Fails with the screen description if the host's name never shows in the room.
    check(runUntil { remote.name in texts() }) { describe() }
}
