/*
 * Routes a scheme string to an in-app destination. Strings starting with "http" open in a web
 * view. Strings starting with "doli" are parsed as a URI whose path picks a game launch, a
 * game-center tab switch or the ranking list. Null, blank or unmatched input does nothing.
 */
package com.valsafen

import android.net.Uri
import com.valsafen.common.model.GameTabEvent
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.network.business.service.GameService
import com.valsafen.network.core.ApiManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.nav.MainRouter
import app.nav.GameRouter
import com.valsafen.common.utils.showToast
import com.valsafen.network.core.REQUEST_SUCCESS

object DoliScheme {
    fun jump(schemeUrl: String?) {
        if (schemeUrl.isNullOrBlank()) {
            return
        }
        // Any string beginning with "http" matches here, so "https" links are caught by the first
        // test.
        if (schemeUrl.startsWith("http") || schemeUrl.startsWith("https")) {
            GameRouter.openWebView(schemeUrl)
        } else if (schemeUrl.trim().startsWith("doli")) {
            val uri = Uri.parse(schemeUrl)
            val path = uri.path
            when (path) {
                "/game" -> {
                    val service = ApiManager.getInstance().build(GameService::class.java)
                    // A missing gameIdentifier ends the call silently, before any coroutine
                    // starts.
                    val id = uri.getQueryParameter("gameIdentifier") ?: return
                    MainScope().launch {
                        // Any exception from the request shows a generic toast and ends this
                        // coroutine without opening anything.
                        val v = try {
                            service.getGameInfo(id, "")
                        } catch (e: Exception) {
                            DeviceInfo.getApplication().showToast("error")
                            return@launch
                        }
                        // The game opens only when both the success code matches and data is
                        // present; otherwise the server message, or "error", is toasted.
                        if (v.retCode == REQUEST_SUCCESS && v.data != null) {
                            v.data?.apply {
                                GameRouter.openGame(this, 1)
                            }
                        } else {
                            DeviceInfo.getApplication().showToast(v.msg ?: "error")
                        }
                    }
                }

                "/gameCenter" -> {
                    //切换到游戏中心tab
                    EventBus.getDefault().post(GameTabEvent())
                }

                "/ranking" -> {
                    MainRouter.openRankingList(0, 2)
                }
            }
        }
    }
}
