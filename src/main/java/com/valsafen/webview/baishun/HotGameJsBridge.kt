package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.b0_2

/**
 * JavaScript bridge for [HotGameWebViewActivity]; calls are forwarded on the UI thread.
 */
class HotGameJsBridge(private val activity: HotGameWebViewActivity) {

    @JavascriptInterface
    fun recharge() {
        b0_2.l { activity.gameRecharge("") }
    }

    @JavascriptInterface
    fun quit() {
        b0_2.l { activity.destroy("") }
    }
}
