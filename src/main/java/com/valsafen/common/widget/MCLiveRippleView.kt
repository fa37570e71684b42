/*
 * Draws concentric filled circles that grow and fade, clipped to a circle slightly inside the view
 * bounds. Once the view has a non-zero size, onSizeChanged sets the base radius and creates three
 * ripples. Each ripple is driven by an AnimatorSet that scales it from 0.6 to 1.1 while fading
 * alpha from 1 to 0, looping forever. The ripples start a third of the duration apart, so they
 * stay evenly staggered. The running flag, changed by visibility, attach and detach, decides
 * whether animator sets start, resume or pause. Setting duration rebuilds every ripple.
 */
package com.valsafen.common.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

internal class MCLiveRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var radius = 0f

    /** 动画总时长（秒） */
    var duration: Float = 3f
        set(value) {
            // Non-positive values fall back to 3 seconds. Any assignment, even of the same value,
            // rebuilds the ripples.
            field = if (value <= 0f) 3f else value
            restartAnimations()
        }

    /** 波纹颜色 */
    var rippleColor: Int = Color.rgb(64, 134, 249)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    /** 波纹数量 */
    private val rippleCount = 3

    private val ripples = ArrayList<Ripple>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = rippleColor
    }
    /**
     * Starts true so ripples created on the first layout begin at once. While it is false, new
     * animator sets are built but not started.
     */
    private var running = true

    private fun startRippleAnimations() {
        val durationMs = getDurationMillis()
        // Example: with the default 3 s duration, durationMs is 3000 and delayStep is 1000, so the
        // ripples start at 0, 1000 and 2000 ms.
        val delayStep = durationMs / rippleCount  // 每个波纹起始延迟

        for ((index, ripple) in ripples.withIndex()) {
            // 缩放动画：0.6 → 1.1
            val scaleAnim = ValueAnimator.ofFloat(0.6f, 1.1f).apply {
                this.duration = durationMs
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    ripple.scale = it.animatedValue as Float
                    invalidate()
                }
            }

            // 透明度动画：1.0 → 0.7 → 0.0
            val alphaAnim = ValueAnimator.ofFloat(1f, 0.7f, 0f).apply {
                this.duration = durationMs
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    ripple.alpha = it.animatedValue as Float
                    invalidate()
                }
            }

            // 组合动画
            val animatorSet = AnimatorSet().apply {
                playTogether(scaleAnim, alphaAnim)
                startDelay = delayStep * index // 每个波纹延迟不同步
            }

            ripple.animatorSet = animatorSet
            if (running) ripple.animatorSet?.start()
        }
    }

    private fun createRipples() {
        ripples.clear()
        repeat(rippleCount) {
            ripples.add(Ripple())
        }
        startRippleAnimations()
    }

    private fun restartAnimations() {
        // Pausing first sets running to false, so the rebuilt sets are created stopped.
        // resumeAnimations then sets running to true and starts them.
        pauseAnimations()
        createRipples()
        resumeAnimations()
    }

    private fun getDurationMillis(): Long =
        ((if (duration <= 0f) 3f else duration) * 1000).toLong()

    fun resumeAnimations() {
        // Returns early when already running, so repeated VISIBLE calls do not restart the sets.
        if (running) return
        running = true
        // Calls start() rather than resume(), so a paused set begins again from the start,
        // including its delay.
        ripples.forEach { it.animatorSet?.start() }
    }

    fun pauseAnimations() {
        running = false
        ripples.forEach { it.animatorSet?.pause() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        // The clip radius is 95% of half the smaller side, so ripples scaled past 0.95 are cut
        // off. Example: a 100x100 view has radius 50 and clips at 47.5, while scale 1.1 would
        // reach 55.
        val padding = 0.95f
        val circlePath = Path().apply {
            addCircle(
                width / 2f,
                height / 2f,
                min(width, height) / 2f * padding,
                Path.Direction.CW
            )
        }
        canvas.clipPath(circlePath)

        val cx = width / 2f
        val cy = height / 2f

        ripples.forEach {
            // Example: an alpha of 0.7 gives 178.5, which truncates to 178.
            paint.alpha = (255 * it.alpha).toInt().coerceIn(0, 255)
            canvas.drawCircle(cx, cy, radius * it.scale, paint)
        }

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size leaves the radius and ripples unchanged. Ripples are created only once, on
        // the first non-zero size.
        if (w == 0 || h == 0) return
        radius = min(w, h) / 2f
        if (ripples.isEmpty()) createRipples()
    }

    /**
     * 当 View 可见性变化时控制动画
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses the ripples.
        if (visibility == VISIBLE) {
            resumeAnimations()
        } else {
            pauseAnimations()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach has set running to false, this restarts the cancelled sets if the view is
        // visible.
        if (visibility == VISIBLE) resumeAnimations()
    }

    override fun onDetachedFromWindow() {
        // Clearing running before cancelling lets a later resumeAnimations call start the sets
        // again.
        running = false
        ripples.forEach { it.animatorSet?.cancel() }
        super.onDetachedFromWindow()
    }

    private data class Ripple(
        var scale: Float = 0.5f,
        var alpha: Float = 1f,
        var animatorSet: AnimatorSet? = null,
    )
}
