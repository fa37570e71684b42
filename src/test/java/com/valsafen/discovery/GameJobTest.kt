/*
 * Publishes one game, signs a new user in and opens that game from the game center. It then drives
 * the full-screen GameActivity through the JavaScript interface registered on its WebView. The
 * bridge methods are called from the test thread, not from page script, and runUntil then lets the
 * app act on them.
 */
package com.valsafen.discovery

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.webview.GameActivity
import com.valsafen.webview.GameJsBridge
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A full-screen game talks to the app through its bridge and closes itself. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the game center's list gets no height on Robolectric's small default one.
@Config(qualifiers = "w360dp-h760dp")
class GameJobTest {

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
    fun theGameReadsThePlayerThroughItsBridgeAndClosesItself() {
        AppHost.post("stub/operator/publishGame", """{"gameType":"domino","gameName":"Domino"}""")
        val me = Accounts.register("5550401", "Hugo")
        val host = Accounts.launchSignedIn(me)
        host.openGameCenter("Domino")
        // findViewHolderForAdapterPosition is null until row 0 is laid out, and !! then fails.
        host.tapView(host.current!!.findViewById<RecyclerView>(R.id.main_rv_game_item).findViewHolderForAdapterPosition(0)!!.itemView)
        val game = host.waitFor(GameActivity::class.java)
        val web = game.findViewById<WebView>(R.id.webview_fragment_game_module)
        // The page the game's server (the stand-in) serves at the URL the app loaded.
        assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("domino"))

        // The bridge is looked up by the name doliGame it was added under; the cast fails on any
        // other object.
        val bridge = shadowOf(web).getJavascriptInterface("doliGame") as GameJsBridge
        val player = JSONObject(bridge.getGameInfo())
        // getGameInfo's JSON must name the player registered above and carry the token of the
        // app's current session.
        assertEquals(me.uid, player.getInt("uid"))
        assertEquals(UserSession.getUserInfo()!!.apiToken, player.getString("apiToken"))
        // Zooming out is for a game inside a room: full screen, it does nothing.
        bridge.zoomOutPage()
        host.runUntil(500)
        assertTrue(host.current is GameActivity)

        // Unlike zoomOutPage, closePage ends the activity, and the main screen comes back.
        bridge.closePage()
        host.waitFor(MainActivity::class.java)
    }
}
