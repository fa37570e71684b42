/*
 * Calls BsGame on the UrlUtils singleton through reflection and reports success as a Boolean,
 * logging and swallowing any exception as false.
 */
package com.valsafen

import logging.Logger

object BsGameBridge {
    
    fun invokeBsGame(gameType: String, sourceType: String): Boolean {
        return try {
            // Use reflection to call BsGame method
            val urlUtilsClass = Class.forName("com.valsafen.game.baishun.UrlUtils")
            // A Kotlin object exposes its singleton as the static INSTANCE field, so get(null)
            // needs no receiver.
            val instance = urlUtilsClass.getField("INSTANCE").get(null)
            val method = urlUtilsClass.getMethod("BsGame", String::class.java, String::class.java)
            method.invoke(instance, gameType, sourceType)
            true
        } catch (e: Exception) {
            Logger.error("Failed to call BsGame method: ${e.message}")
            e.printStackTrace()
            false
        }
    }
}
