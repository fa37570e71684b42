/*
 * Sets the root view's onClearChanged handler when the helper is built, so each change of the
 * clear state moves every collected view. true slides the views right by the root's width and
 * false slides them back to zero, each over 300 ms. The listener is told after the animations are
 * started.
 */
package clearscreen

import android.app.Activity
import android.view.View
import com.valsafen.liveroom.clear.View.FrameRootView

/**
 * Slides the registered views out of the screen when the root view is cleared and back when it
 * is restored.
 */
class TransitionHelper(private val activity: Activity, private val rootView: FrameRootView) {

    private val clearViews = mutableListOf<View>()
    private var listener: TransitionListener? = null

    init {
        rootView.onClearChanged = { clear -> if (clear) clear() else restore() }
    }

    fun addClearViews(vararg views: View?) {
        // Nulls and views already held are skipped, so a view passed twice is animated only once.
        views.filterNotNull().filterNot { clearViews.contains(it) }.forEach { clearViews.add(it) }
    }

    fun setOnClearListener(listener: TransitionListener) {
        this.listener = listener
    }

    private fun clear() {
        // Nothing moves and the listener is not told while the activity is finishing.
        if (activity.isFinishing) return
        // The width is read at each clear. For a root 1080 px wide, every view moves 1080 px
        // right, just past the root's right edge.
        val width = rootView.width.toFloat()
        clearViews.forEach { it.animate().translationX(width).setDuration(DURATION).start() }
        listener?.onCleared()
    }

    private fun restore() {
        clearViews.forEach { it.animate().translationX(0f).setDuration(DURATION).start() }
        listener?.onRestored()
    }

    private companion object {
        const val DURATION = 300L
    }
}
