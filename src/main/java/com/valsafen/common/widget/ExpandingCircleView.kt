/*
 * Draws a fixed stroked inner circle plus two stroked rings that repeatedly grow from startRadius
 * to the edge of a square view while fading out, the second ring trailing by one second. onMeasure
 * squares the view and derives the centre and endRadius. onAttachedToWindow, onLayout and
 * setVisibility(VISIBLE) all try to start the animator set. It starts only while the view is
 * visible, endRadius exceeds startRadius, and the set is not already running. Update callbacks
 * write the radius and alpha fields that onDraw reads, and detaching cancels and drops the set so
 * that a reattach builds a new one.
 */
package com.valsafen.common.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.valsafen.common.R
import com.valsafen.common.utils.dpToPxScreen

class ExpandingCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 定义圆形的中心圈默认半径dpToPx(58)
    private var circleRadius: Float = dpToPxScreen(58f)
    // 定义圆形的中心圈默认线宽
    private var circleStrokeWidth: Float = dpToPxScreen(1f)
    // 定义圆的中心圈默认颜色
    private var circleColor: Int = Color.parseColor("#4086F9")

    // 定义动画中的默认起始半径dpToPx(68)
    private var startRadius: Float = dpToPxScreen(68f)
    // 定义动画扩散中的默认圈线宽
    private var expandingStrokeWidth: Float = dpToPxScreen(2f)
    // 定义扩散圈默认颜色
    private var expandingColor: Int = Color.parseColor("#1A2A5A")
    // 画笔定义
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Each ring has its own paint because each carries its own fading alpha.
     */
    private val expandingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val delayedExpandingPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 中心点坐标
    private var centerX = 0f
    private var centerY = 0f
    // 动画相关属性
    //本圈变化
    private var animatedRadius: Float = 0f
    /**
     * Built on the first start that passes the guards, reused after cancel, and nulled on detach.
     */
    private var animatorSet: AnimatorSet? = null
    // 延迟圈变化
    private var delayedAnimatedRadius: Float = 0f

    // 最大半径，即动画结束时的半径
    private var endRadius: Float = 0f

    // 是否隐藏圆的内圈
    var hideInnerCircle: Boolean = false

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandingCircleView)
        circleRadius = typedArray.getDimension(R.styleable.ExpandingCircleView_circleRadius, circleRadius)
        circleStrokeWidth = typedArray.getDimension(R.styleable.ExpandingCircleView_circlePaintStrokeWidth, circleStrokeWidth)
        // An attribute that is not set falls back to these defaults, which repeat the field
        // initialisers.
        circleColor = typedArray.getColor(R.styleable.ExpandingCircleView_circleColor, Color.parseColor("#4086F9"))

        startRadius = typedArray.getDimension(R.styleable.ExpandingCircleView_expandingCircleRadius, startRadius)
        expandingStrokeWidth = typedArray.getDimension(R.styleable.ExpandingCircleView_expandingCirclePaintStrokeWidth, expandingStrokeWidth)
        expandingColor = typedArray.getColor(R.styleable.ExpandingCircleView_expandingCircleColor, Color.parseColor("#1A2A5A"))

        typedArray.recycle() // 回收 TypedArray 对象
        // 中心圈画笔
        circlePaint.color = circleColor
        circlePaint.strokeWidth = circleStrokeWidth
        circlePaint.style = Paint.Style.STROKE

        expandingPaint.color = expandingColor
        expandingPaint.strokeWidth = expandingStrokeWidth
        expandingPaint.style = Paint.Style.STROKE

        delayedExpandingPaint.color = expandingColor
        delayedExpandingPaint.strokeWidth = expandingStrokeWidth
        delayedExpandingPaint.style = Paint.Style.STROKE

        // Both rings begin at startRadius, so before any update they overlap at the starting size.
        animatedRadius = startRadius
        delayedAnimatedRadius = animatedRadius
    }

    // 动态更新半径的回调
    private fun updateExpandingCircle(deltaRadius: Float, it: ValueAnimator) {
        animatedRadius = it.animatedValue as Float
        // 计算透明度
        val alpha = 255 - ((animatedRadius - startRadius) / deltaRadius) * 255
        expandingPaint.alpha = alpha.toInt()
        invalidate()
    }

    // 动态更新半径的回调（延迟值的扩散圆）
    private fun updateDelayedExpandingCircle(deltaRadius: Float, it: ValueAnimator) {
        delayedAnimatedRadius = it.animatedValue as Float
        // 计算透明度
        val alpha = 255 - ((delayedAnimatedRadius - startRadius) / deltaRadius) * 255
        // Nothing is invalidated here; this ring is repainted by the redraw that the first ring's
        // update requests on each frame.
        delayedExpandingPaint.alpha = alpha.toInt()
    }

    /**
     * 动画
     */
    private fun startExpandAnimation() {
        if (visibility != VISIBLE) {
            return
        }
        // Before the first measure endRadius is 0, so this also blocks starting before the size is
        // known.
        if (endRadius <= startRadius) {
            return
        }
        if (animatorSet?.isRunning == true) {
            return
        }

        if (animatorSet == null) {
            val deltaRadius = endRadius - startRadius
            val animator = ValueAnimator.ofFloat(startRadius, endRadius)?.apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { updateExpandingCircle(deltaRadius, it) }
            }

            val delayedAnimator = ValueAnimator.ofFloat(startRadius, endRadius)?.apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { updateDelayedExpandingCircle(deltaRadius, it) }
            }?.apply {
                // The one-second delay is half the 2000 ms duration, so the two rings stay evenly
                // spaced. The start delay applies only before the first run, not before each
                // repeat.
                startDelay = 1000
            }

            animatorSet = AnimatorSet().apply {
                playTogether(animator, delayedAnimator)
            }
        }
        animatorSet?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startExpandAnimation()
    }

    override fun onDetachedFromWindow() {
        cancelAnimation()
        animatorSet = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn, not even the inner circle, when the view is too small for the rings to
        // grow.
        if (endRadius <= startRadius) return
        // 绘制正在扩散的圆圈
        //第一个动画圆圈
        canvas?.drawCircle(centerX, centerY, animatedRadius, expandingPaint)
        //第二个动画圆圈
        canvas?.drawCircle(centerX, centerY, delayedAnimatedRadius, delayedExpandingPaint)
        //中心的小圆
        if (!hideInnerCircle) {
            canvas?.drawCircle(centerX, centerY, circleRadius, circlePaint)
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        startExpandAnimation()
    }

    /**
     * The view uses the smaller of the two spec sizes regardless of spec mode. For example,
     * 200x300 px gives a 200 px square with its centre at (100, 100) and an endRadius of 100 minus
     * the ring stroke width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val minSize = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        val radius = minSize / 2f
        endRadius = radius - expandingStrokeWidth
        centerX = radius
        centerY = radius
        setMeasuredDimension(minSize, minSize)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            startExpandAnimation()
        } else {
            cancelAnimation()
        }
    }

    /**
     * 停止动画
     */
    fun cancelAnimation() {
        animatorSet?.cancel()
    }
}
