/*
 * Opens web-based screens under the /webview route group through ARouter, passing each argument as
 * an extra under a fixed key.
 */
package app.route

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter

object WebviewNavigator {

    fun openWebview(url: String?) {
        // A null, empty or whitespace-only url returns before navigating, so no webview screen
        // opens for it.
        if (url.isNullOrBlank()) return
        ARouter.getInstance().build("/webview/webviewActivity").withString("url", url).navigation()
    }

    /**
     * Sends roomId and userIdentity in addition to the game info and type that openGame sends.
     */
    fun openGameContainer(gameInfo: Parcelable, roomId: Int, userIdentity: String, gameType: Int) {
        ARouter.getInstance()
            .build("/webview/GameContainerActivity")
            .withParcelable("gameInfo", gameInfo)
            .withInt("roomId", roomId)
            .withString("userIdentity", userIdentity)
            .withInt("gameType", gameType)
            .navigation()
    }

    fun openGame(gameInfo: Parcelable, gameType: Int) {
        ARouter.getInstance()
            .build("/webview/GameActivity")
            .withParcelable("gameInfo", gameInfo)
            .withInt("gameType", gameType)
            .navigation()
    }

}
