/*
 * Wraps Color.parseColor so that bad colour input gives white instead of an exception.
 */
package com.valsafen.common.utils

import android.graphics.Color

object ColorUtils {
    /** The colour of a "#RRGGBB"/"#AARRGGBB" string; white when it is missing or malformed. */
    @JvmStatic
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return Color.WHITE
        return try {
            // Color.parseColor also accepts names such as "red"; an unknown name throws and falls
            // through to white.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
    }
}
