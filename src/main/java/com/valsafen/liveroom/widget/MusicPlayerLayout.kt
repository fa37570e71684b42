/*
 * Lets the user drag this container with one finger and keeps it where it was dropped. During a
 * drag, onTouchEvent shifts the view by the finger's per-event distance, and on release it pushes
 * the view back inside the screen; every shift is added to totalOffsetX/Y. onLayout reapplies
 * those totals after each layout pass, so a parent relayout, which puts the view back at its
 * laid-out position, does not undo the drag.
 */
package com.valsafen.liveroom.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.common.utils.StatusBarHelper

/**
 * 音乐播放器布局
 */
class MusicPlayerLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Touch point at ACTION_DOWN in the view's own coordinates; the view moves with the finger, so
     * this stays the reference for every MOVE.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    private var dragLeft = 0f
    private var dragTop = 0f
    private var dragRight = 0f
    private var dragBottom = 0f

    private var totalOffsetX = 0
    private var totalOffsetY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                touchDownX = event.x
                touchDownY = event.y
                return true
            }
            MotionEvent.ACTION_POINTER_UP -> {
                return true
            }
            // A cancelled gesture gets no snap-back, so the view stays where the last MOVE left
            // it.
            MotionEvent.ACTION_CANCEL -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                // Event coordinates are relative to the already moved view, so this is the motion
                // since the last shift: down at x=40 and finger now at 50 gives 10, the view moves
                // 10 px right, and the finger is again at x=40 inside it.
                val deltaX = x - touchDownX
                val deltaY = y - touchDownY
                dragLeft = left + deltaX
                dragTop = top + deltaY
                dragRight = right + deltaX
                dragBottom = bottom + deltaY
                if (dragLeft < 0) {
                    dragLeft = 0f
                    dragRight = 0f + width
                }
                if (dragRight > screenWidth) {
                    dragRight = screenWidth.toFloat()
                    dragLeft = dragRight - width
                }

                if (dragTop < 0) {
                    dragTop = 0f
                    dragBottom = 0f + height
                }

                if (dragBottom > screenHeight) {
                    dragBottom = screenHeight.toFloat()
                    dragTop = dragBottom - height
                }

                // toInt truncates toward zero, so a 0.7 px move shifts nothing and is not carried
                // over.
                totalOffsetX += deltaX.toInt()
                totalOffsetY += deltaY.toInt()
                offsetLeftAndRight(deltaX.toInt())
                offsetTopAndBottom(deltaY.toInt())
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Each check reads bounds already changed by the checks before it; top=-30 moves
                // the view down 30 px.
                if (top < 0) {
                    totalOffsetY += (-top)
                    offsetTopAndBottom(-top)
                }
                if (bottom > screenHeight) {
                    // Removes the overshoot plus the status and navigation bar heights: bottom
                    // 2100, screen 2000 and bars 60 and 100 move it up 260 px.
                    totalOffsetY += (-(bottom - screenHeight + StatusBarHelper.getStatusBarHeight() + StatusBarHelper.getNavigationBarHeight()))
                    offsetTopAndBottom(-(bottom - screenHeight + StatusBarHelper.getStatusBarHeight() + StatusBarHelper.getNavigationBarHeight()))
                }
                if (left < 0) {
                    totalOffsetX += -left
                    offsetLeftAndRight(-left)
                }
                if (right > screenWidth) {
                    totalOffsetX += -(right - screenWidth)
                    offsetLeftAndRight(-(right - screenWidth))
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        offsetTopAndBottom(totalOffsetY)
        offsetLeftAndRight(totalOffsetX)
    }

    /**
     * Never intercepts, so a child that consumes ACTION_DOWN keeps the gesture and the layout is
     * not dragged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    companion object {
        private val screenWidth = ScreenUtils.getScreenWidth()

        private val screenHeight = ScreenUtils.getScreenHeight()
    }
}
