/*
 * Starts web-view-based game and page screens through ARouter paths, passing their data as intent
 * extras. Every method returns without navigating when AppInfo.getAppContext() is null, and
 * openWebView also returns for a null or blank URL.
 */
package app.nav

import android.os.Parcelable
import com.valsafen.common.utils.AppInfo
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.text.isBlank

object GameRouter {

    fun openGame(gameInfo: Parcelable, gameType: Int) {
        if (null == AppInfo.getAppContext()) return
        ARouter.getInstance().build("/webview/GameActivity").withParcelable(
            "gameInfo",
            gameInfo
        ).withInt("gameType", gameType).navigation()
    }

    fun openGameContainer(gameInfo: Parcelable, roomId: Int, userIdentity: String, gameType: Int) {
        if (null == AppInfo.getAppContext()) return
        // Sends the same gameInfo and gameType keys as openGame, plus roomId and userIdentity.
        ARouter.getInstance().build("/webview/GameContainerActivity").withParcelable("gameInfo", gameInfo)
            .withInt("roomId", roomId)
            .withString("userIdentity", userIdentity)
            .withInt("gameType", gameType)
            .navigation()
    }

    fun openWebView(url: String?) {
        // isBlank counts whitespace-only text as blank, so a URL of " " opens nothing.
        if (url == null || url.isBlank() || null == AppInfo.getAppContext()) return
        ARouter.getInstance().build("/webview/webviewActivity").withString("url", url).navigation()
    }
}
