/*
 * A text view the user drags with a finger. Each move shifts its FrameLayout margins by the raw
 * finger offset since the previous event. Returning true for every event claims the whole gesture,
 * so the view keeps receiving the rest of the touch stream.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可拖动的自定义控件
 */
class FloatEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {
    private var startX = 0
    private var startY = 0
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下时的位置
                startX = event.rawX.toInt()
                startY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算手指移动的偏移量
                val endX = event.rawX.toInt()
                val endY = event.rawY.toInt()
                // The parent must lay this view out with FrameLayout.LayoutParams; any other kind
                // makes this cast throw.
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams

                // 设置控件的新位置
                layoutParams.leftMargin += endX - startX
                layoutParams.topMargin += endY - startY
                this.layoutParams = layoutParams
                // Moving the reference point on every move keeps the offsets incremental: a finger
                // going 100→110→125 shifts the margin by 10 and then by 15.
                startX = endX
                startY = endY
            }
        }
        return true
    }
}
