/*
 * Lazily opens one encrypted SharedPreferences file, protected by an AES256-GCM master key from
 * MasterKeys, and stores a single config string in it. getPrefs builds the instance once under a
 * lock. initAsync can warm it up on an IO coroutine so that later saveConfig and getConfigJson
 * calls find it ready. If creation fails, the error is swallowed and the instance stays null, so
 * the next access tries again.
 */
package com.valsafen.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object EncryptedPrefs {

    /**
     * Volatile, so the unlocked first check sees an instance that another thread has published.
     */
    @Volatile
    private var instance: SharedPreferences? = null

    private fun getPrefs(context: Context): SharedPreferences {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    // Creating the master key or the file can throw; the failure becomes null, and
                    // the return line below then throws IllegalStateException.
                    instance = try {
                        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                        EncryptedSharedPreferences.create(
                            "encrypted_config",
                            masterKey,
                            context.applicationContext,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
        }
        return instance ?: throw IllegalStateException("Encrypted SharedPreferences not initialized")
    }

    fun initAsync(context: Context) {
        // Returns at once if the instance already exists; otherwise the first build runs off the
        // main thread and any exception is dropped.
        if (instance != null) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                getPrefs(context.applicationContext)
            } catch (e: Throwable) { }
        }
    }

    /**
     * Any failure, including a store that cannot be opened, is printed and the value is not saved.
     */
    fun saveConfig(context: Context, value: String) {
        try {
            with(getPrefs(context.applicationContext).edit()) {
                putString("app_config", value).apply()
                apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null both when nothing has been saved and when the store cannot be opened.
     */
    fun getConfigJson(context: Context): String? {
        return try {
            getPrefs(context.applicationContext).getString("app_config", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
