/*
 * Exposes four JavaScript-callable methods that the page reaches under the name the activity
 * registers, and forwards each call to the owning activity. WebView runs these calls off the main
 * thread, so every method reposts its work to the UI thread before touching the activity.
 */
package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * JS调用Native实现类
 *
 */
internal class BSGameBridge(private val activity: BSGameWebViewActivity) {

    /**
     * 游戏加载完成
     */
    @JavascriptInterface
    fun gameLoaded(params: String) {
        ThreadUtils.runOnUiThread {
            activity.gameLoaded()
        }
    }

    /**
     * 销毁webview
     */
    @JavascriptInterface
    fun destroy(params: String) {
        ThreadUtils.runOnUiThread {
            activity.destroy(params)
        }
    }

    /**
     * 游戏充值
     */
    @JavascriptInterface
    fun gameRecharge(params: String) {
        ThreadUtils.runOnUiThread {
            activity.gameRecharge(params)
        }
    }

    /**
     * 获取游戏配置
     */
    @JavascriptInterface
    fun getConfig(params: String) {
        ThreadUtils.runOnUiThread {
            activity.getConfig(params)
        }
    }
}
