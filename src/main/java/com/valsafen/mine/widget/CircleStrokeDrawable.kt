/*
 * Draws an anti-aliased white circle outline sized to the drawable's bounds. onBoundsChange
 * computes the radius and center that draw then uses, subtracting half the stroke width so the
 * stroke stays inside the shorter side.
 */
package com.valsafen.mine.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CircleStrokeDrawable : Drawable() {
    private val paint = Paint()
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
    }

    /**
     * Returns whether the width changed. The radius is only recomputed in onBoundsChange, so a new
     * width is reflected after the next bounds change.
     */
    fun updateStrokeWidth(width: Float): Boolean {
        return if (paint.strokeWidth == width) {
            false
        } else {
            paint.strokeWidth = width
            true
        }
    }

    override fun draw(canvas: Canvas) {
        // The radius stays 0 until bounds are first set, so nothing is drawn before then.
        if (radius == 0f)
            return
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // For 100x80 bounds and a 4px stroke, the radius is 80/2 - 2 = 38 and the center is (50,
        // 40), taken from the bounds size.
        radius = (width.coerceAtMost(height)) / 2 - paint.strokeWidth / 2
        centerX = width / 2
        centerY = height / 2
    }
}
