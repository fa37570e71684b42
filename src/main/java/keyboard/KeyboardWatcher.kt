/*
 * Turns the global layout passes of one activity's window into reports of the keyboard showing,
 * hiding and changing size.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard of an activity between start and stop: on each layout pass of the
 * window it compares the visible frame with the window height, and reports (orientation, shown,
 * keyboard height in px) to the listener whenever that changes.
 */
class KeyboardWatcher(private val activity: Activity?) {

    private var listener: ((Int, Boolean, Int) -> Unit)? = null
    /**
     * Starts at -1, which no computed height can equal, so the first layout pass after start
     * always reports.
     */
    private var lastHeight = -1

    /**
     * Kept as one instance so that stop removes the same listener object that start added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboard() }

    fun setListener(listener: ((Int, Boolean, Int) -> Unit)?) {
        this.listener = listener
    }

    fun start() {
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun stop() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun checkKeyboard() {
        val decorView = activity?.window?.decorView ?: return
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val navBar = decorView.rootWindowInsets?.stableInsetBottom ?: 0
        // Example: a root of 2400 px with visible bottom 1500 and a nav bar of 100 gives 800,
        // which counts as shown; with the keyboard closed the bottom is 2300, which gives 0.
        // Negative results clamp to 0.
        val height = (decorView.rootView.height - visible.bottom - navBar).coerceAtLeast(0)
        if (height == lastHeight) return
        lastHeight = height
        listener?.invoke(activity.resources.configuration.orientation, height > 0, height)
    }
}
