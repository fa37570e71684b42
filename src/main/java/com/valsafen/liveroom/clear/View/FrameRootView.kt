package com.valsafen.liveroom.clear.View

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import kotlin.math.abs

/**
 * Root layout of the live room page. A horizontal fling clears the screen (left to right) or
 * restores it (right to left); the registered listener hides or shows the room's overlay views.
 */
class FrameRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var liveRoomFragment: Fragment? = null

    var onClearChanged: ((Boolean) -> Unit)? = null

    var isClearScreen = false
        private set

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            setClearScreen(velocityX > 0)
            return true
        }
    })

    fun setLiveRoomFragment(fragment: Fragment) {
        liveRoomFragment = fragment
    }

    fun setClearScreen(clear: Boolean) {
        if (isClearScreen == clear) return
        isClearScreen = clear
        onClearChanged?.invoke(clear)
    }

    /** Drops the fragment and the clear listener when the page goes away. */
    fun release() {
        liveRoomFragment = null
        onClearChanged = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture is only observed; touches still reach the children as usual.
        if (liveRoomFragment?.isAdded != false) {
            gestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
