/*
 * Sends the WebView page's console output to the app log, keeping only errors and warnings. It
 * also returns a blank 1x1 bitmap as the default video poster.
 */
package com.valsafen.webview

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import logging.TagLogger

class GameChromeClient : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap {
        // 返回 1x1 的空白 Bitmap 作为默认视频海报
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
        message?.let {
            // The level name is only used inside the log text, and any level not listed maps to
            // UNKNOWN.
            val level = when (it.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR -> "ERROR"
                ConsoleMessage.MessageLevel.WARNING -> "WARNING"
                ConsoleMessage.MessageLevel.LOG -> "LOG"
                ConsoleMessage.MessageLevel.TIP -> "TIP"
                ConsoleMessage.MessageLevel.DEBUG -> "DEBUG"
                else -> "UNKNOWN"
            }
            val logText = "[JS ${level}] ${it.message()} (${it.sourceId()}:${it.lineNumber()})"
            
            // 只记录错误和警告
            when (it.messageLevel()) {
                ConsoleMessage.MessageLevel.ERROR,
                ConsoleMessage.MessageLevel.WARNING -> {
                    // Errors and warnings are written at debug level under the GameFragment tag,
                    // so they appear next to that fragment's own load logs.
                    TagLogger.debug("GameFragment", logText)
                }
                else -> Unit
            }
        }
        // Returning true tells WebView that every message was handled, including the dropped ones.
        return true
    }
}
