/*
 * Exposes methods that the page's JavaScript can call on BSGameWebViewActivity. The activity
 * registers this bridge under the name NativeBridge. Calls through JavascriptInterface do not
 * arrive on the main thread, so each method hands its work to ThreadUtils.runOnUiThread before
 * touching the activity. The params string is ignored everywhere except getConfig.
 */
package com.valsafen.game.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils

/**
 * JS Bridge 接口封装
 * 提供在 JS 中调用 Android 原生方法的功能
 */
class BSGameBridge(private val activity: BSGameWebViewActivity) {
    
    /**
     * 销毁游戏
     * 在 JS 中调用: NativeBridge.destroy()
     */
    @JavascriptInterface
    fun destroy(params: String) {
        ThreadUtils.runOnUiThread {
            activity.destroy()
        }
    }
    
    /**
     * 游戏加载完成
     * 在 JS 中调用: NativeBridge.gameLoaded()
     */
    @JavascriptInterface
    fun gameLoaded(params: String) {
        ThreadUtils.runOnUiThread {
            activity.gameLoaded()
        }
    }
    
    /**
     * 游戏内充值
     * 在 JS 中调用: NativeBridge.gameRecharge()
     */
    @JavascriptInterface
    fun gameRecharge(params: String) {
        ThreadUtils.runOnUiThread {
            activity.gameRecharge()
        }
    }
    
    /**
     * 获取配置
     * 在 JS 中调用: NativeBridge.getConfig(params)
     */
    @JavascriptInterface
    fun getConfig(params: String) {
        ThreadUtils.runOnUiThread {
            // The raw string is passed through unchanged. The activity parses it as JSON and reads
            // the callback name from it.
            activity.getConfig(params)
        }
    }
}
