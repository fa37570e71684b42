package com.valsafen.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Instances are cached per file name, so the mode only takes effect on the first creation.
 */
class SpUtils private constructor(context: Context?, str: String?, mode: Int = Context.MODE_PRIVATE) {

    private val prefs: SharedPreferences

    init {
        // A null context falls back to the application context.
        val context2 = context ?: AppInfo.application
        prefs = context2.getSharedPreferences(str, mode)
    }

    fun getIntOrDefault(str: String): Int {
        // -1 when the key is missing.
        return getInt(str, -1)
    }

    fun getInt(str: String, i: Int): Int {
        return prefs.getInt(str, i)
    }

    fun getLongOrDefault(str: String): Long {
        return getLong(str, -1)
    }

    fun getLong(str: String, j: Long): Long {
        return prefs.getLong(str, j)
    }

    fun getStringOrDefault(str: String): String? {
        // "" when the key is missing.
        return getString(str, "")
    }

    fun getString(str: String, str2: String?): String? {
        return prefs.getString(str, str2)
    }

    fun putInt(str: String, i: Int) {
        putIntSync(str, i, false)
    }

    /**
     * commit writes to disk before returning; apply updates memory and writes later.
     */
    fun putIntSync(str: String, i: Int, isSync: Boolean) {
        if (isSync) {
            prefs.edit().putInt(str, i).commit()
        } else {
            prefs.edit().putInt(str, i).apply()
        }
    }

    fun putLong(str: String, j: Long) {
        putLongSync(str, j, false)
    }

    fun putLongSync(str: String, j: Long, isSync: Boolean) {
        if (isSync) {
            prefs.edit().putLong(str, j).commit()
        } else {
            prefs.edit().putLong(str, j).apply()
        }
    }

    fun putString(str: String, str2: String?) {
        putStringSync(str, str2, false)
    }

    fun putStringSync(str: String, str2: String?, isSync: Boolean) {
        if (isSync) {
            prefs.edit().putString(str, str2).commit()
        } else {
            prefs.edit().putString(str, str2).apply()
        }
    }

    companion object Factory {
        private val INSTANCES: MutableMap<String?, SpUtils> = HashMap()

        /**
         * True for null, empty, or all-whitespace names.
         */
        fun isBlankName(str: String?): Boolean {
            if (str == null) {
                return true
            }
            val length = str.length
            var i = 0
            while (i < length) {
                if (!Character.isWhitespace(str[i])) {
                    return false
                }
                i++
            }
            return true
        }

        fun getOrCreate(context: Context?, str: String?, i: Int): SpUtils {
            // Blank names map to "mc", the same file as default.
            val text = if (isBlankName(str)) "mc" else str
            // Lock-free fast path. The second lookup inside the lock stops two threads from each
            // creating an instance.
            val spUtils = INSTANCES[text]
            if (spUtils != null) {
                return spUtils
            }
            synchronized(SpUtils::class.java) {
                val spUtils2 = INSTANCES[text]
                if (spUtils2 != null) {
                    return spUtils2
                }
                // Mode i is used only here; later calls with another mode get the existing
                // instance.
                val spUtils3 = SpUtils(context, text, i)
                INSTANCES[text] = spUtils3
                return spUtils3
            }
        }

        val default: SpUtils
            get() = getOrCreate(null, "mc", Context.MODE_PRIVATE)

        fun get(context: Context, str: String?): SpUtils {
            return getOrCreate(context, str, Context.MODE_PRIVATE)
        }

        fun getByName(str: String?): SpUtils {
            return getOrCreate(null, str, Context.MODE_PRIVATE)
        }
    }
}
