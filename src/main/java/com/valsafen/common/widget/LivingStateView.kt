/*
 * Draws three white rounded bars side by side whose tops bob up and down. onMeasure derives the
 * bar geometry from the measured size and creates or resizes the three RectF bars. onDraw starts
 * three looping animators on its first call while attached, copies the animated tops into the bars
 * and paints them. Only the second animator invalidates the view, so all three bars redraw at its
 * pace, while the start delays keep them out of phase. Detaching cancels and nulls the animators,
 * so the first draw after reattaching starts them again.
 */
package com.valsafen.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.valsafen.common.R

internal class LivingStateView : View {

    constructor(context: Context?) : super(context) {
        paint = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.common_color_white)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.common_color_white)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.common_color_white)
        }
    }

    /**
     * The geometry below is recomputed in every onMeasure, and every value stays 0 until the first
     * measure.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var firstBarTop = 0f
    private var secondBarTop = 0f
    private var thirdBarTop = 0f
    private var barWidth = 0f
    private var bounceOffset = 0f
    private var cornerRadius = 0f

    /**
     * Null means not started. onDraw checks only firstAnimator to decide whether to start all
     * three.
     */
    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    private var thirdAnimator: ValueAnimator? = null

    /**
     * Every constructor assigns it before any draw, so this lateinit is always set by the time
     * onDraw runs.
     */
    private lateinit var paint: Paint
    private var firstBar: RectF? = null
    private var secondBar: RectF? = null
    private var thirdBar: RectF? = null

    /**
     * Animates a bar top from viewHeight - bounceOffset up to bounceOffset and back, forever.
     * Example: for a 40 px tall view, bounceOffset is 10, so the top swings between 30 and 10,
     * taking 600 ms each way. The range is read when the animator is created, so a later
     * re-measure does not change running animators.
     */
    private fun getValueAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(viewHeight - bounceOffset, bounceOffset).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Used only when drawing throws OutOfMemoryError. It draws one circle of cornerRadius at the
     * view center instead of the bars.
     */
    private fun drawFallback(canvas: Canvas) {
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, cornerRadius, paint)
    }

    private fun startAnimations() {
        firstAnimator = getValueAnimator().apply {
            addUpdateListener { animation ->
                firstBarTop = animation.animatedValue as Float
            }
            // Start delays of 0, 200 and 400 ms (second, first and third bar) keep the bars moving
            // out of phase.
            startDelay = 200
            start()
        }

        secondAnimator = getValueAnimator().apply {
            addUpdateListener { animation ->
                secondBarTop = animation.animatedValue as Float
                // This is the only listener that invalidates, so the other bars' new tops appear
                // on this animator's frames. postInvalidate can also be called off the UI thread.
                postInvalidate()
            }
            start()
        }

        thirdAnimator = getValueAnimator().apply {
            addUpdateListener { animation ->
                thirdBarTop = animation.animatedValue as Float
            }
            startDelay = 400
            start()
        }
    }

    private fun setRectBounds(
        rect: RectF?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        // A null rect is ignored. onMeasure calls this only for rects it has already created.
        if (rect == null) return
        rect.left = left
        rect.top = top
        rect.right = right
        rect.bottom = bottom
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling after cancel makes onDraw's firstAnimator == null check restart all three after
        // reattachment.
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
        firstAnimator = null
        secondAnimator = null
        thirdAnimator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // Animators start lazily on the first draw while attached, because onMeasure must run
            // first to set viewHeight and bounceOffset, which fix the animated range.
            if (firstAnimator == null && isAttachedToWindow) {
                startAnimations()
            }
            // Only top changes per frame. Left, right and bottom stay as onMeasure set them, so
            // each bar stretches from its animated top to the view bottom.
            firstBar?.top = firstBarTop
            secondBar?.top = secondBarTop
            thirdBar?.top = thirdBarTop
            firstBar?.let { canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint) }
            secondBar?.let { canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint) }
            thirdBar?.let { canvas.drawRoundRect(it, cornerRadius, cornerRadius, paint) }
        } catch (e: OutOfMemoryError) {
            drawFallback(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // The width is split into sixths, and the bars span 0.5 to 1.5, 2.5 to 3.5 and 4.5 to 5.5
        // bar widths. Example: a width of 60 gives barWidth 10, bars at x 5-15, 25-35 and 45-55,
        // and cornerRadius 5.
        barWidth = viewWidth / 6
        bounceOffset = viewHeight / 4
        cornerRadius = barWidth / 2
        // Each measure resets all three tops to the lowest point, viewHeight - bounceOffset, until
        // the next animation update.
        firstBarTop = viewHeight - bounceOffset
        secondBarTop = firstBarTop
        thirdBarTop = firstBarTop
        val left = barWidth / 2

        // Rects are reused across measures, and only the first measure creates them.
        if (firstBar == null) {
            firstBar = RectF(
                left,
                firstBarTop,
                left + barWidth,
                viewHeight
            )
        } else {
            setRectBounds(
                firstBar,
                left,
                firstBarTop,
                left + barWidth,
                viewHeight
            )
        }
        if (secondBar == null) {
            RectF(
                left + barWidth * 2,
                secondBarTop,
                left + barWidth * 3,
                viewHeight
            ).let {
                secondBar = it
            }
        } else {
            setRectBounds(
                secondBar,
                left + barWidth * 2,
                secondBarTop,
                left + barWidth * 3,
                viewHeight
            )
        }
        if (thirdBar == null) {
            RectF(
                left + barWidth * 4,
                thirdBarTop,
                left + barWidth * 5,
                viewHeight
            ).let {
                thirdBar = it
            }
        } else {
            setRectBounds(
                thirdBar,
                left + barWidth * 4,
                thirdBarTop,
                left + barWidth * 5,
                viewHeight
            )
        }
    }
}
