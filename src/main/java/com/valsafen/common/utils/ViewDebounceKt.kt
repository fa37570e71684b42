/*
 * Debounces clicks by storing the last click time in a view tag, so every listener installed
 * through these helpers on the same view shares one 300 ms window. The other helpers all go
 * through click, which checks isDebounceAllowed before running the callback.
 */
package com.valsafen.common.utils

import android.view.View
import com.valsafen.common.R

fun View.click(clickListener: () -> Unit) {
    setOnClickListener {
        if (isDebounceAllowed()) {
            clickListener.invoke()
        }
    }
}

fun View.isDebounceAllowed(): Boolean {
    val currentTimeInterval = System.currentTimeMillis()
    // A view with no tag yet reads 0, so its first click is allowed.
    val lastClickTimeInterval =
        (getTag(R.id.common_view_debounce_click_last_time_interval) ?: 0L) as Long
    // The timestamp is updated even for rejected clicks, so taps every 200 ms keep being rejected
    // until a gap of more than 300 ms.
    setTag(R.id.common_view_debounce_click_last_time_interval, currentTimeInterval)

    return currentTimeInterval - lastClickTimeInterval > 300
}

fun View.setSafeClickListenerIfNone(clickListener: () -> Unit) {
    // If the view already has any listener, from any source, it is left unchanged.
    if (hasOnClickListeners()) return

    click(clickListener)
}

fun View.setSafeClickListener(clickListener: () -> Unit) = click(clickListener)
