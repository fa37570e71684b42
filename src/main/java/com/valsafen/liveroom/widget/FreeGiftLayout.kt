/*
 * A draggable FrameLayout that stays on screen. onInterceptTouchEvent records the down point and
 * takes over the gesture once a move reaches 5 px on both axes. onTouchEvent then shifts the view
 * by the finger's delta, clamped to the screen, through offsetLeftAndRight and offsetTopAndBottom.
 * The offsets add up in offsetX and offsetY and are applied again in onLayout, so a new layout
 * pass does not snap the view back.
 */
package com.valsafen.liveroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.MotionEventCompat

import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.abs

/**
 * 自由送礼
 */
class FreeGiftLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Down point in view-local coordinates. The view moves under the finger, so the local touch
     * point returns near downX after each offset, and ev.x - downX is the movement since the
     * previous shift.
     */
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    private var layoutLeft = 0f
    private var layoutTop = 0f
    private var layoutRight = 0f
    private var layoutBottom = 0f
    /**
     * Total shift since layout, in pixels; onLayout applies it again after super places the view.
     */
    private var offsetX = 0
    private var offsetY = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                moveX = ev.x
                moveY = ev.y
                // Both axes must reach 5 px: a move of dx 20, dy 2 returns false and stays with
                // the children.
                return abs(moveX - downX) >= 5f && abs(moveY - downY) >= 5f
            }

            MotionEvent.ACTION_UP -> {}
            else -> {}
        }

        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        offsetTopAndBottom(offsetY)
        offsetLeftAndRight(offsetX)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action: Int = MotionEventCompat.getActionMasked(ev)
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val deltaX = x - downX
                val deltaY = y - downY
                layoutLeft = left + deltaX
                layoutTop = top + deltaY
                layoutRight = right + deltaX
                layoutBottom = bottom + deltaY
                // Clamp example: left 10 and deltaX -30 give layoutLeft -20, which is clamped to
                // 0, so dx becomes -10.
                if (layoutLeft < 0) {
                    layoutLeft = 0f
                    layoutRight = 0f + width
                }
                if (layoutRight > screenWidth) {
                    layoutRight = screenWidth.toFloat()
                    layoutLeft = layoutRight - width
                }
                if (layoutTop < 0) {
                    layoutTop = 0f
                    layoutBottom = 0f + height
                }
                if (layoutBottom > screenHeight) {
                    layoutBottom = screenHeight.toFloat()
                    layoutTop = layoutBottom - height
                }

                // toInt drops the fraction of each step, and the whole-pixel result is what gets
                // added to the totals.
                val dx = (layoutLeft - left).toInt()
                val dy = (layoutTop - top).toInt()
                offsetX += dx
                offsetY += dy

                offsetLeftAndRight(dx)
                offsetTopAndBottom(dy)
            }

            // On release only the vertical bounds are checked again, pushing the view back inside
            // the screen height.
            MotionEvent.ACTION_UP -> {
                if (top < 0) {
                    offsetY += -top
                    offsetTopAndBottom(-top)
                }
                if (bottom > screenHeight) {
                    offsetY += screenHeight - bottom
                    offsetTopAndBottom(screenHeight - bottom)
                }
            }
            else -> {}
        }

        return true
    }

    companion object {
        /**
         * Both sizes are read once, when the class is first initialised, and are not read again.
         */
        private val screenWidth: Int = ScreenUtils.getScreenWidth()

        private val screenHeight: Int = ScreenUtils.getScreenHeight()
    }
}
