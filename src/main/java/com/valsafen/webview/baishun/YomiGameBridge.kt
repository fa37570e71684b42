package com.valsafen.webview.baishun

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.b0_2

class YomiGameBridge(private val activity: YomiGameWebViewActivity) {

    @JavascriptInterface
    fun closeGame() {
        b0_2.l {
            activity.destroy("")
        }
    }
    @JavascriptInterface
    fun hideSplash() {
        b0_2.l {
            activity.gameLoaded()
        }
    }
    @JavascriptInterface
    fun insufficient() {
        b0_2.l {
            activity.gameRecharge("")
        }
    }

}
