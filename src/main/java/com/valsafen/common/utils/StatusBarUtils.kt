/*
 * Records the status bar and navigation bar heights in pixels from an Activity's window insets and
 * keeps them in shared mutable fields. initHeights posts the work to the decor view. On API 30 and
 * above the heights come from the current WindowMetrics; below that they come from the root insets
 * or a one-shot insets listener. Any exception falls back to the system dimension resources.
 * insetsReady tells callers when the values are filled in; until then both heights read 0.
 */
package com.valsafen.common.utils

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object StatusBarUtils {
    var statusBarHeight: Int = 0
        private set

    /**
     * Set by whichever path first gets the heights, and never reset.
     */
    var insetsReady = false
        private set

    private var navBarHeight: Int = 0

    // 获取导航栏高度（底部）
    fun getNavBarHeight(): Int {
        return navBarHeight
    }

    fun initHeights(activity: Activity) {
        // A ready state with a zero status bar height still runs again, so a later Activity can
        // fill the height in.
        if (insetsReady && statusBarHeight > 0) return  // 避免重复执行
        // Posting delays the read until the decor view is attached and has insets; if there is no
        // window, nothing is posted.
        activity.window?.decorView?.post { initInsets(activity) }
    }

    private fun initInsets(activity: Activity) {
        try {
            // Android 11+ 使用最新的 WindowMetrics
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val wm = activity.windowManager
                val metrics = wm.currentWindowMetrics
                val windowInsets = metrics.windowInsets
                statusBarHeight =
                    windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
                navBarHeight = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom
                insetsReady = true
            } else {
                // Android 10及以下使用 WindowInsetsCompat（常规方式）
                val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
                // Root insets are null before the view is attached, which is why the listener path
                // below exists.
                if (insets != null) {
                    statusBarHeight =
                        insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    insetsReady = true
                }
                if (!insetsReady) {
                    ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView) { v, insets ->
                        statusBarHeight =
                            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                        navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                        // The listener stays installed until it sees a non-zero status bar height,
                        // then removes itself; it returns the insets unconsumed so other handlers
                        // still receive them.
                        if (statusBarHeight > 0) {
                            insetsReady = true
                            ViewCompat.setOnApplyWindowInsetsListener(v, null) // 只收一次
                        }
                        insets
                    }
                    // Forces an insets dispatch so the listener fires without waiting for the next
                    // layout change.
                    ViewCompat.requestApplyInsets(activity.window.decorView)
                }
            }
        } catch (e: Exception) {
            initHeightsLegacy(activity)
        }
    }

    // 传统方式兜底（fallback）
    private fun initHeightsLegacy(activity: Activity) {
        try {
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
            }
            val navResourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (navResourceId > 0) {
                navBarHeight = activity.resources.getDimensionPixelSize(navResourceId)
            }
            // Marked ready even when neither resource is found; in that case the heights keep
            // their earlier values.
            insetsReady = true
        } catch (e: Exception) {
        }
    }
}
