/*
 * Reads the first locale of the context's current configuration and decides from its country,
 * language and script whether it counts as a Chinese locale.
 */
package com.valsafen.common.utils

import android.content.Context
import java.util.Locale

object LocaleUtils {

    fun getLocale(context: Context): Locale {
        // locales[0] is the highest-priority locale in the configuration's list.
        return context.resources.configuration.locales[0]!!
    }

    fun isChineseLocale(context: Context): Boolean {
        val locale = getLocale(context)
        // A country match alone returns true. A language match counts only when the script is
        // absent or Hans, so a Hant script with a matching language and a non-matching country
        // returns false.
        if (locale.country.equals("", ignoreCase = true)) {
            return true
        }
        if (locale.language.equals("", ignoreCase = true)) {
            return locale.script.isEmpty() || locale.script.equals("Hans", ignoreCase = true)
        }
        return false
    }
}
