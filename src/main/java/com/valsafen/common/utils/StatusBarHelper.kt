/*
 * Colour and icon appearance are written straight to the activity's window, and every setLight
 * alias reaches setLightStatusBar. The height getters forward to StatusBarUtils, and setup hands
 * the activity to StatusBarUtils.initHeights.
 */
package com.valsafen.common.utils

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

/**
 * Status bar colour and icon mode for an Activity window; bar heights come from StatusBarUtils.
 */
object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    /** light = true gives dark status bar icons, for light backgrounds. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        // The insets controller from WindowCompat sets the appearance flag through the window's
        // decor view.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setLightStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setup(activity: Activity) = StatusBarUtils.initHeights(activity)

    @JvmStatic
    fun getStatusBarHeight(): Int = StatusBarUtils.statusBarHeight

    @JvmStatic
    fun getNavigationBarHeight(): Int = StatusBarUtils.getNavBarHeight()

    /**
     * The value is in pixels and comes from the application's display metrics, not from this
     * activity's window.
     */
    @JvmStatic
    fun getScreenWidth(): Int = AppInfo.application.resources.displayMetrics.widthPixels
}
