/*
 * Installs a click listener that ignores clicks arriving within a debounce window after the last
 * accepted click.
 */
package com.valsafen.common.utils

import android.view.View

fun View.setDebouncedClick(debounceMs: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each call creates its own listener object, so the timestamp belongs to that listener;
        // starting at 0 lets the first click through.
        private var lastClickTime: Long = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // The comparison is strict: with 500 ms, a click exactly 500 ms later is dropped.
            // Rejected clicks do not move the timestamp.
            if (now - lastClickTime > debounceMs) {
                lastClickTime = now
                onClick(v)
            }
        }
    })
}
