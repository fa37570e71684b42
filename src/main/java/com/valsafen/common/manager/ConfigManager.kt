/*
 * Caches the app configuration for the whole process, filling itself from encrypted storage on
 * first read. initialize decrypts three secret fields, replaces the cache and persists the result,
 * so later loads yield plaintext values; getAuthKeys and getServerApi project settings out of
 * whatever is cached and return null when nothing is.
 */
package com.valsafen.common.manager

import app.json.MCJsonUtil
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.utils.AesDecryptUtils
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.common.utils.EncryptedConfigStore

object ConfigManager {
    var config: AppConfigInfo? = null
        get() {
            // A failed read or parse leaves the field null, so the next access tries the store
            // again.
            if (field == null) try {
                val json = EncryptedConfigStore.getConfigJson(DeviceInfo.application)
                field = MCJsonUtil.fromJsonClass(json, AppConfigInfo::class.java)
            } catch (e: Exception) {
            }
            return field
        }

    @JvmName("configOf") fun getConfig() = config

    fun initialize(info: AppConfigInfo, security: String) {
        info.authManagement.rongAppKey = AesDecryptUtils.decrypt(info.authManagement.rongAppKey, security)
        info.authManagement.s3AccessId = AesDecryptUtils.decrypt(info.authManagement.s3AccessId, security)
        info.authManagement.s3AccessKey = AesDecryptUtils.decrypt(info.authManagement.s3AccessKey, security)
        config = info
        EncryptedConfigStore.saveConfigJson(DeviceInfo.application, MCJsonUtil.toJson(info) ?: "")
    }

    fun getAuthKeys(): Triple<String, String, String>? =
        config?.let { Triple(it.authManagement.rongAppKey, it.authManagement.s3AccessKey, it.authManagement.s3AccessId) }

    fun getServerApi(): Pair<String, Long>? =
        config?.let { Pair(it.authManagement.serverApiKey, it.authManagement.serverApiTimeout) }
}
