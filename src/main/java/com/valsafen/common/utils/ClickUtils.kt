/*
 * One timestamp is shared by every caller and by both methods, so an accepted click anywhere
 * blocks clicks everywhere for 500 ms.
 */
package com.valsafen.common.utils

import android.os.SystemClock

/**
 * App-wide click debounce: a click within 500 ms of the last accepted one counts as fast.
 */
object ClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click leaves the timestamp unchanged: accepted at 1000, fast at 1300,
        // accepted again at 1550.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastClick()
}
