/*
 * Gives the game page three JavaScript-callable methods. WebView runs them on a background thread,
 * so each one moves to the UI thread before calling the activity's close, loaded or recharge
 * handler.
 */
package com.valsafen.game.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

class YomiGameBridge(
    private val activity: YomiGameWebViewActivity
) {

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
