package com.valsafen.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences帮助类
 *
 *  @param context context
 *  @param name 文件名
 *  @param mode 模式
 */
class PrefsHelper(context: Context?, name: String?, mode: Int) {
    private val prefs: SharedPreferences

    companion object{
        /**
         * Keyed by file name only, so the context and mode of the first call for a name decide the
         * instance; later calls with other values get that same instance.
         */
        private val instances = HashMap<String, PrefsHelper>()

        /**
         * True for null, empty or whitespace-only text.
         */
        private fun isBlank(str: String?): Boolean {
            if (str == null) {
                return true
            }
            for (element in str) {
                if (!Character.isWhitespace(element)) {
                    return false
                }
            }
            return true
        }

        fun getDefault()= getOrCreate(null, "mc", Context.MODE_PRIVATE)

        @get:JvmName("defaultPrefs")
        val default: PrefsHelper get() = getDefault()

        /** Other names the callers use for the default instance and for get(). */
        @get:JvmName("cachePrefs")
        val cache: PrefsHelper get() = getDefault()

        @JvmName("cacheOf")
        fun getCache() = getDefault()

        @get:JvmName("instancePrefs")
        val instance: PrefsHelper get() = getDefault()

        @JvmName("instanceOf")
        fun getInstance(name: String? = null) = get(name)

        fun getInstance(context: Context, name: String?) = get(context, name)
        /**
         * 获取
         * @param name 存储文件名称。 没有则创建
         */
        fun get(name: String?) = getOrCreate(null, name, Context.MODE_PRIVATE)
        /**
         * 获取
         * @param context 上下文
         * @param name 文件名
         */
        fun get(context: Context, name: String?) = getOrCreate(context, name, Context.MODE_PRIVATE)

        /**
         * 获取或创建 PrefsHelper 实例
         * @param name 存储文件名称
         * @param context 上下文
         * @param mode 访问模式
         * @return 返回对应的PrefsHelper实例
         */
        fun getOrCreate(context: Context?, name: String?, mode: Int): PrefsHelper {
            // A null or blank name maps to "mc", the same file getDefault uses.
            val realName: String = if (isBlank(name)) {
                "mc"
            } else {
                name!!
            }
            // The first lookup is outside the lock; the second, inside it, keeps two threads that
            // both missed from each creating an instance.
            var prefs = instances[realName]
            if (prefs == null) {
                synchronized(PrefsHelper::class.java) {
                    prefs = instances[realName]
                    if (prefs == null) {
                        prefs = PrefsHelper(context, realName, mode)
                        instances[realName] = prefs!!
                    }
                }
            }
            return prefs!!
        }
    }

    /**
     * 获取字符串
     * @param key 键名
     * @return 内容 （ 默认为空字符串 ）
     */
    fun getString(key:String?): String? {
        // A missing key returns an empty string.
        return getString(key, "")
    }
    /**
     * 获取字符串
     * @param key 键名
     * @param defaultValue 默认值
     * @return 内容
     */
    fun getString(key:String?, defaultValue:String?):String? {
        return prefs.getString(key, defaultValue)
    }

    /**
     * 获取布尔值
     * @param key 键名
     * @return 内容
     */
    fun getBoolean(key:String?): Boolean {
        return getBoolean(key, false)
    }
    /**
     * 获取布尔值
     * @param key 键名
     * @param defaultValue 默认值
     * @return 内容
     */
    fun getBoolean(key:String?, defaultValue:Boolean):Boolean {
        return prefs.getBoolean(key, defaultValue)
    }


    /**
     * 获取整型（获取失败直接返回 -1）
     * @param key 键名
     * @return 内容
     */
    fun getInt(key:String?):Int {
        // -1 doubles as the missing-key value, so a stored -1 cannot be told apart from an absent
        // key; getLong follows the same rule.
        return getInt(key, -1)
    }
    /**
     * 获取整型
     * @param key 键名
     * @param defaultValue 默认值
     * @return 内容
     */
    fun getInt(key:String?, defaultValue:Int):Int {
        return prefs.getInt(key, defaultValue)
    }
    /**
     * 获取长整型（ 默认为-1 ）
     * @param key 键名
     * @return 内容
     */
    fun getLong(key:String?):Long {
        return getLong(key, -1)
    }
    /**
     * 获取长整型
     * @param key 键名
     * @param defaultValue 默认值
     * @return 内容
     */
    fun getLong(key:String?, defaultValue:Long):Long {
        return prefs.getLong(key, defaultValue)
    }

    /**
     * 获取浮点（32bit）
     * @param key 键名
     * @param defaultValue 默认值
     * @return 内容
     */
    fun getFloat(key:String?, defaultValue:Float):Float {
        return prefs.getFloat(key, defaultValue)
    }

    /**
     * 存储字符串（无论是否为NULL）
     * @param key 键名
     * @param value 值
     */
    fun putString(key:String?, value:String?) {
        // Writes without isNow go through apply.
        putString(key, value, false)
    }
    /**
     * 存储字符串（无论是否为NULL）
     * @param key 键名
     * @param value 值
     * @param isNow 是否立即保存
     */
    fun putString(key:String?, value:String?, isNow:Boolean) {
        // commit writes synchronously on the calling thread; apply updates memory at once and
        // writes to disk in the background.
        if (isNow) {
            // A null value removes the key, per the SharedPreferences editor contract, so
            // getString then returns its default.
            prefs.edit().putString(key, value).commit()
        } else {
            prefs.edit().putString(key, value).apply()
        }
    }

    /**
     * 存储布尔值
     * @param key 键名
     * @param value 值
     */
    fun putBoolean(key:String?, value:Boolean) {
        putBoolean(key, value, false)
    }

    /**
     * 存储布尔值
     * @param key 键名
     * @param value 值
     * @param isNow 是否立即保存
     */
    fun putBoolean(key:String?, value:Boolean, isNow:Boolean) {
        if (isNow) {
            prefs.edit().putBoolean(key, value).commit()
        } else {
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    /**
     * 存储浮点(32bit)
     * @param key 键名
     * @param value 值
     */
    fun putFloat(key:String?, value:Float) {
        putFloat(key, value, false)
    }
    /**
     * 存储浮点(32bit)
     * @param key 键名
     * @param value 值
     * @param isNow 是否立即保存
     */
    fun putFloat(key:String?, value:Float, isNow:Boolean) {
        if (isNow) {
            prefs.edit().putFloat(key, value).commit()
        } else {
            prefs.edit().putFloat(key, value).apply()
        }
    }

    /**
     * 存储整型
     * @param key 键名
     * @param value 值
     */
    fun putInt(key:String?, value:Int) {
        putInt(key, value, false)
    }
    /**
     * 存储整型
     * @param key 键名
     * @param value 值
     * @param isNow 是否立即保存
     */
    fun putInt(key:String?, value:Int, isNow:Boolean) {
        if (isNow) {
            prefs.edit().putInt(key, (value)).commit()
        } else {
            prefs.edit().putInt(key, (value)).apply()
        }
    }

    /**
     * 存储长整型
     * @param key 键名
     * @param value 值
     */
    fun putLong(key:String?, value:Long) {
        putLong(key, value, false)
    }
    /**
     * 存储长整型
     * @param key 键名
     * @param value 值
     * @param isNow 是否立即保存
     */
    fun putLong(key:String?, value:Long, isNow:Boolean) {
        if (isNow) {
            prefs.edit().putLong(key, (value)).commit()
        } else {
            prefs.edit().putLong(key, (value)).apply()
        }
    }

    init {
        // A null context falls back to AppInfo.application.
        prefs = (context ?: AppInfo.application).getSharedPreferences(name, mode)
    }
}
