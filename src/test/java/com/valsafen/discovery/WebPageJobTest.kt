package com.valsafen.discovery

import android.webkit.WebView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.R
import com.valsafen.main.view.MainActivity
import com.valsafen.webview.WebJsBridge
import com.valsafen.webview.WebViewActivity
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

/** An H5 page (the game center's ranking) in the app's web view, with its JS bridge. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the game center's list gets no height on Robolectric's small default one.
@Config(qualifiers = "w360dp-h760dp")
class WebPageJobTest {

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
    fun anH5PageReadsTheSessionThroughTheBridgeAndGoesBack() {
        AppHost.post("stub/operator/publishGame", """{"gameType":"chess","gameName":"Chess"}""")
        val host = Accounts.launchSignedIn(Accounts.register("5550501", "Iris"))
        host.openGameCenter("Chess")
        host.tap(R.id.main_iv_gamecenter_rank)
        val page = host.waitFor(WebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals(System.getProperty("app.api.base") + "h5/gameCenterRank", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("valsafen") as WebJsBridge
        assertEquals(UserSession.getUserInfo()!!.apiToken, JSONObject(bridge.getAppConfig()).getString("token"))
        // A link with no address opens nothing.
        bridge.openWithBrowser(" ")
        host.runUntil(500)
        assertTrue(host.current is WebViewActivity)

        // A link followed to another site: the page there gets nothing from the bridge.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl("https://elsewhere.example/news")
        host.runUntil(500)
        assertEquals("", bridge.getAppConfig())
        web.loadUrl(System.getProperty("app.api.base") + "h5/gameCenterRank")
        host.runUntil(500)

        bridge.webGoBack(1)
        host.waitFor(MainActivity::class.java)
    }
}
