/*
 * Answers whether the app may show overlay windows, using one reflective call on Settings.
 */
package com.valsafen.common.utils

import android.content.Context
import android.provider.Settings

/**
 * 判断是否拥有悬浮窗权限：
 * 通过反射调用 Settings.canDrawOverlays，调用失败时默认返回 true。
 */
object OverlayPermissionChecker {

    fun canDrawOverlays(context: Context): Boolean {
        var result = true
        try {
            val canDrawMethod = Settings::class.java.getDeclaredMethod("canDrawOverlays", Context::class.java)
            // invoke passes null as the receiver because the method is static. A missing method
            // lands in the catch and leaves the result true.
            result = canDrawMethod.invoke(null, context) as Boolean
        } catch (ignored: Exception) {
        }
        return result
    }
}
