/*
 * Stores one app_config JSON string in an encrypted SharedPreferences file whose master key is
 * kept in the Android Keystore. Every read or write reopens the preferences through
 * getEncryptedPrefs. Both wrappers swallow exceptions, so a failed save is silent and a failed
 * read looks like a missing value.
 */
package com.valsafen.common.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import java.io.IOException
import java.security.GeneralSecurityException

object EncryptedConfigStore {

    private const val FILE_NAME = "encrypted_config"
    private const val KEY_APP_CONFIG = "app_config"

    @Throws(IOException::class, GeneralSecurityException::class)
    fun getEncryptedPrefs(context: Context): SharedPreferences {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names use deterministic AES256-SIV, so the same name always maps to the same stored
        // entry. Values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            FILE_NAME,
            masterKeyAlias,
            context.applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /** 保存 app_config JSON */
    fun saveConfigJson(context: Context, json: String) {
        try {
            getEncryptedPrefs(context.applicationContext).edit()
                .putString(KEY_APP_CONFIG, json)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 读取缓存的 app_config JSON */
    fun getConfigJson(context: Context): String? {
        return try {
            getEncryptedPrefs(context.applicationContext).getString(KEY_APP_CONFIG, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
