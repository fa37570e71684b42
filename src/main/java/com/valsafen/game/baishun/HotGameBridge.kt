/*
 * Gives the page two argument-free calls. Each one switches to the UI thread and forwards to
 * HotGameWebViewActivity with an empty string.
 */
package com.valsafen.game.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * H5游戏WebView JS交互桥接接口
 */
class HotGameBridge(private val activity: HotGameWebViewActivity) {

    @JavascriptInterface
    fun quit() {
        ThreadUtils.runOnUiThread {
            activity.destroy("")
        }
    }

    @JavascriptInterface
    fun recharge() {
        ThreadUtils.runOnUiThread {
            activity.gameRecharge("")
        }
    }
}
