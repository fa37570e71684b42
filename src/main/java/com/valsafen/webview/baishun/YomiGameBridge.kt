/*
 * Exposes three JavaScript-callable methods to the page. Each one moves onto the UI thread,
 * because @JavascriptInterface calls arrive on a WebView background thread, and then forwards to
 * the activity's close, loaded or recharge handler.
 */
package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

class YomiGameBridge(private val activity: YomiGameWebViewActivity) {

    @JavascriptInterface
    fun closeGame() {
        ThreadUtils.runOnUiThread {
            activity.destroy("")
        }
    }
    @JavascriptInterface
    fun hideSplash() {
        ThreadUtils.runOnUiThread {
            activity.gameLoaded()
        }
    }
    @JavascriptInterface
    fun insufficient() {
        ThreadUtils.runOnUiThread {
            activity.gameRecharge("")
        }
    }

}
