/*
 * A NumberPicker subclass that keeps its digits black. It recolors each EditText child and,
 * through reflection on the private mSelectorWheelPaint field, the paint used to draw the wheel.
 * Recoloring runs at construction, after either addView overload, and again before each draw, so
 * children added later and the wheel paint stay black.
 */
package com.lib.live.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker

class BlackTextNumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    init {
        applyBlackText()
    }

    private fun applyBlackText() {
        try {
            // 使用 childCount / getChildAt 遍历子视图
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is EditText) {
                    child.setTextColor(Color.BLACK)
                    child.setHintTextColor(Color.BLACK)
                }
            }
            // 使用反射设置画笔颜色
            try {
                // If the private field does not exist, the inner catch logs it and the EditText
                // recoloring above still takes effect.
                val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                field.isAccessible = true
                (field.get(this) as? Paint)?.apply {
                    color = Color.BLACK
                    isAntiAlias = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        applyBlackText()
    }

    override fun addView(child: View?, index: Int, params: android.view.ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        applyBlackText()
    }

    override fun onDraw(canvas: Canvas) {
        // 在绘制时再次设置画笔颜色
        try {
            // Only the color is reset here, before super.onDraw, so every frame of the wheel is
            // drawn in black.
            val field = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
            field.isAccessible = true
            (field.get(this) as? Paint)?.color = Color.BLACK
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDraw(canvas)
    }
}
