/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, as touches pass through
 * intercept, whether the pager or the child gets the gesture. A down event blocks the pager's
 * intercept. Once a move passes the touch slop, the pager is released if the drag runs across its
 * axis or the child can't scroll that way, and stays blocked if the child can. If there is no
 * ViewPager2 ancestor, or the child can't scroll in either direction along the pager's axis,
 * nothing is changed.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL

import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Scroll direction is opposite to finger movement: dragging right gives delta +30 and
        // checks canScrollHorizontally(-1), toward the content's start.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are the pager's horizontal and vertical orientations; with no child the
            // answer is false.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false

            1 -> getChild()?.canScrollVertically(direction) ?: false

            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

    private fun getParentViewPager(): ViewPager2? {
        // Walks up the ancestors until it reaches a ViewPager2, or returns null at the root.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2)
            v = v.parent as? View
        return v as? ViewPager2
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // Nothing to arbitrate if the child cannot scroll in the pager's orientation
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))
            return

        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - downX
            val dy = e.y - downY
            val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL
            // The pager-axis distance is halved so the child wins ambiguous drags. In a horizontal
            // pager, dx 30 and dy 20 give 15 against 20, which counts as vertical, so the pager is
            // allowed to intercept.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Always returns the superclass result, so this host never consumes events itself and only
        // sets the parent's intercept flag.
        return super.onInterceptTouchEvent(e)
    }

}
