package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.b0_2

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
        b0_2.l {
            activity.gameLoaded()
        }
    }

    /**
     * 销毁webview
     */
    @JavascriptInterface
    fun destroy(params: String) {
        b0_2.l {
            activity.destroy(params)
        }
    }

    /**
     * 游戏充值
     */
    @JavascriptInterface
    fun gameRecharge(params: String) {
        b0_2.l {
            activity.gameRecharge(params)
        }
    }

    /**
     * 获取游戏配置
     */
    @JavascriptInterface
    fun getConfig(params: String) {
        b0_2.l {
            activity.getConfig(params)
        }
    }
}
