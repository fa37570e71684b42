/*
 * Lets page JavaScript call recharge and quit. JavascriptInterface methods run on a WebView
 * background thread, so each call hops to the UI thread before touching the activity.
 */
package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * JavaScript bridge for [HotGameWebViewActivity]; calls are forwarded on the UI thread.
 */
class HotGameJsBridge(private val activity: HotGameWebViewActivity) {

    @JavascriptInterface
    fun recharge() {
        ThreadUtils.runOnUiThread { activity.gameRecharge("") }
    }

    @JavascriptInterface
    fun quit() {
        ThreadUtils.runOnUiThread { activity.destroy("") }
    }
}
