/*
 * Registers the push device token with the server, with a fixed pushLimit of 1, type 0 and the
 * current app language.
 */
package com.valsafen.network.business.repository

import locale.LocaleManager

import com.valsafen.network.business.service.PushService
import com.valsafen.network.core.ResponseResult
import com.google.gson.JsonObject

class PushRepository constructor(private val pushService: PushService) : BaseRepository() {

    suspend fun syncDeviceToken(deviceToken: String): ResponseResult<Any> {
        val json = JsonObject().apply {
            addProperty("deviceToken", deviceToken)
            addProperty("pushLimit", 1)
            addProperty("type", 0)
            // The language is read from LocaleManager at call time, so changing the locale only
            // takes effect on the next sync.
            addProperty("language", LocaleManager.currentLocale.language)
        }
        return pushService.syncPushDevice(buildRequestBody(json))
    }
}
