/*
 * Publishes two games in two groups through the server's operator endpoint and signs a new user
 * in. It checks the game center's grouped list, then launches Uno and comes back. The servers
 * start once before the class and stop after it.
 */
package com.valsafen.discovery

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.webview.GameActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The game center lists the games the operator published, in their groups, and launches one. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the game center's list gets no height on Robolectric's small default one.
@Config(qualifiers = "w360dp-h760dp")
class GameCenterJobTest {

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
    fun theGameCenterListsPublishedGamesAndLaunchesOne() {
        // Published before sign-in, so the game center's first load already has both games.
        AppHost.post("stub/operator/publishGame", """{"gameType":"ludo","gameName":"Ludo","groupName":"Board"}""")
        AppHost.post("stub/operator/publishGame", """{"gameType":"uno","gameName":"Uno","groupName":"Cards"}""")
        val host = Accounts.launchSignedIn(Accounts.register("5550301", "Gina"))
        host.openGameCenter("Ludo")
        // runUntil gives false on timeout, and the screen description becomes the failure message.
        assertTrue(host.describe(), host.runUntil { "Board" in host.texts() && "Gina" in host.texts() })

        // On the Cards page (the Board page stays alive beside it), a double tap (the code ignores
        // the second) launches the game once: one back press returns to the main screen.
        host.tapView(host.current!!.findViewById<TabLayout>(R.id.main_tab_gamecenter).getTabAt(1)!!.view)
        assertTrue(host.describe(), host.runUntil { "Uno" in host.texts() })
        // isShown skips views on pages kept alive off screen, so the label found is the one in
        // view.
        var item: View = (host.current!!.window.decorView as ViewGroup).descendants.first { it is TextView && it.isShown && it.text.toString() == "Uno" }
        // Climbs from the label to the RecyclerView's direct child, the whole row, which is what
        // gets tapped.
        while (item.parent !is RecyclerView) item = item.parent as View
        host.tapView(item)
        // The second click comes with no pause, inside the app's 500 ms window.
        item.performClick()
        val game = host.waitFor(GameActivity::class.java)
        val web = game.findViewById<WebView>(R.id.webview_fragment_game_module)
        // Expected URL: the app.api.base property, then h5/ and the game type, here uno.
        assertEquals(System.getProperty("app.api.base") + "h5/uno", shadowOf(web).lastLoadedUrl)
        game.onBackPressed()
        host.runUntil(1_000)
        assertTrue(host.describe(), host.current is MainActivity)
    }
}
