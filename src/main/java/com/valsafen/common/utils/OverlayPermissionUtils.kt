/*
 * Looks up Settings.canDrawOverlays by reflection and returns its result for the given context;
 * any exception during the lookup, the call or the cast is reported as granted.
 */
package com.valsafen.common.utils

import android.content.Context
import android.provider.Settings

object OverlayPermissionUtils {

    fun isOverlayPermissionGranted(context: Context): Boolean {
        return try {
            val method = Settings::class.java.getDeclaredMethod(
                "canDrawOverlays",
                Context::class.java
            )
            method.invoke(null, context) as Boolean
        } catch (e: Exception) {
            true
        }
    }
}
