/*
 * Wraps one SharedPreferences file per name and caches each wrapper in a static map, so all
 * callers that ask for the same name share one instance. Null or blank names all map to the file
 * "mc", which is also what default returns. Getters fall back to -1 or "" unless a default is
 * given. Each put applies asynchronously unless the Sync variant is called with isSync true.
 */
package com.valsafen.common.utils

import android.content.Context
import android.content.SharedPreferences

class SpUtils private constructor(context: Context?, name: String?, mode: Int = Context.MODE_PRIVATE) {

    private val prefs: SharedPreferences

    init {
        // A null context falls back to AppInfo.application, so getByName and default need no
        // context from the caller.
        val prefsContext = context ?: AppInfo.application
        prefs = prefsContext.getSharedPreferences(name, mode)
    }

    fun getIntOrDefault(key: String): Int {
        return getInt(key, -1)
    }

    fun getInt(key: String, defValue: Int): Int {
        return prefs.getInt(key, defValue)
    }

    fun getLongOrDefault(key: String): Long {
        return getLong(key, -1)
    }

    fun getLong(key: String, defValue: Long): Long {
        return prefs.getLong(key, defValue)
    }

    fun getStringOrDefault(key: String): String? {
        return getString(key, "")
    }

    fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        putIntSync(key, value, false)
    }

    fun putIntSync(key: String, value: Int, isSync: Boolean) {
        if (isSync) {
            // commit writes to disk on the calling thread before it returns, and its success flag
            // is discarded.
            prefs.edit().putInt(key, value).commit()
        } else {
            // apply updates memory at once and writes to disk in the background.
            prefs.edit().putInt(key, value).apply()
        }
    }

    fun putLong(key: String, value: Long) {
        putLongSync(key, value, false)
    }

    fun putLongSync(key: String, value: Long, isSync: Boolean) {
        if (isSync) {
            prefs.edit().putLong(key, value).commit()
        } else {
            prefs.edit().putLong(key, value).apply()
        }
    }

    fun putString(key: String, value: String?) {
        putStringSync(key, value, false)
    }

    fun putStringSync(key: String, value: String?, isSync: Boolean) {
        if (isSync) {
            prefs.edit().putString(key, value).commit()
        } else {
            prefs.edit().putString(key, value).apply()
        }
    }

    companion object Factory {
        private val INSTANCES: MutableMap<String?, SpUtils> = HashMap()

        /**
         * Returns true for null, empty, or whitespace-only names such as "  ".
         */
        fun isBlankName(name: String?): Boolean {
            if (name == null) {
                return true
            }
            val length = name.length
            var i = 0
            while (i < length) {
                if (!Character.isWhitespace(name[i])) {
                    return false
                }
                i++
            }
            return true
        }

        fun getOrCreate(context: Context?, name: String?, mode: Int): SpUtils {
            val fileName = if (isBlankName(name)) "mc" else name
            // The first lookup runs without the lock so that cached instances are returned
            // quickly. The check is repeated inside the lock, so two racing callers cannot both
            // create an instance for one name.
            val cached = INSTANCES[fileName]
            if (cached != null) {
                return cached
            }
            synchronized(SpUtils::class.java) {
                val existing = INSTANCES[fileName]
                if (existing != null) {
                    return existing
                }
                // The mode is used only here; later calls with another mode get the existing
                // instance.
                val created = SpUtils(context, fileName, mode)
                INSTANCES[fileName] = created
                return created
            }
        }

        /**
         * Returns the same instance as getByName(null) or getByName("mc").
         */
        val default: SpUtils
            get() = getOrCreate(null, "mc", Context.MODE_PRIVATE)

        fun get(context: Context, name: String?): SpUtils {
            return getOrCreate(context, name, Context.MODE_PRIVATE)
        }

        fun getByName(name: String?): SpUtils {
            return getOrCreate(null, name, Context.MODE_PRIVATE)
        }
    }
}
