/*
 * Shows a tap-to-like effect over a live room: a GestureDetector turns double taps, and single
 * taps within one second of the last double tap, into addLike calls. Each like puts a heart at the
 * touch point and pulses it. It scatters six small icons around the heart, then flies the heart
 * along a cubic Bézier towards a top corner and removes it. The shared tapCount drives a debounced
 * SendLikeNumEvent through LikeNumHandler, which fires one second after the last like. From the
 * third like on, tapCount also drives LocalLikeAnimEvent and throttled "x" count labels, and
 * pending handler messages are dropped when the view is detached.
 */
package com.valsafen.liveroom.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat

import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.HideRoomKeyboardEvent
import com.valsafen.liveroom.entity.event.LocalLikeAnimEvent
import com.valsafen.liveroom.entity.event.SendLikeNumEvent
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo

import java.util.Locale

import kotlin.math.cos
import kotlin.math.sin

import org.greenrobot.eventbus.EventBus
class LikeDoubleTapView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Time of the most recent double tap; onSingleTapUp compares against it to decide whether a
     * single tap continues the combo.
     */
    private var lastDoubleTapTime = 0L
    /**
     * Likes in the current combo; it grows on every addLike and is cleared only by a single tap
     * more than 1000 ms after the last double tap, so it is not reset when a SendLikeNumEvent goes
     * out.
     */
    private var tapCount = 0
    /**
     * Time the last count label was shown, used to limit showCountText to one label per 500 ms.
     */
    private var lastLikeTime = 0L

    private val gestureDetector = GestureDetector(context, GestureListener())

    /**
     * Bound to the main looper so SendLikeNumEvent is posted from the main thread; it is a
     * separate object from the View's own getHandler().
     */
    private val handler = LikeNumHandler(Looper.getMainLooper())


    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            lastDoubleTapTime = System.currentTimeMillis()
            addLike(e.x, e.y) // “心”栈
            return true
        }

        // Returning true from onDown is what lets GestureDetector go on to report taps and double
        // taps; every touch start also asks the room to hide its keyboard.
        override fun onDown(e: MotionEvent): Boolean {
            EventBus.getDefault().post(HideRoomKeyboardEvent())
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // A single tap counts as a like only within 1000 ms of the last double tap, e.g. a
            // double tap at t=0 then a tap at t=800 adds a like, while a tap at t=1200 resets the
            // combo without adding one.
            if (System.currentTimeMillis() - lastDoubleTapTime <= 1000L) {
                addLike(e.x, e.y) // “心”栈
            } else {
                tapCount = 0
            }
            return true
        }
    }

    private class RemoveOnEndListener(val view: LikeDoubleTapView, val imageView: ImageView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.removeView(imageView)
        }
    }

    /**
     * 添加一个喜欢的图标
     */
    private fun addLike(x: Float, y: Float) {
        // From the third like in a combo the label and LocalLikeAnimEvent start; the label is
        // skipped if one was shown under 500 ms ago, but the event is posted on every like.
        tapCount++
        if (tapCount >= 3 ) {

            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastLikeTime > 500L) {
                showCountText(x,y,tapCount)
                lastLikeTime = currentTimeMillis
            }


            EventBus.getDefault().post(LocalLikeAnimEvent(tapCount))
        }
        // Debounce: each like cancels the pending message and schedules a new one, so a single
        // SendLikeNumEvent carrying the latest tapCount is sent 1000 ms after the last like.
        handler.removeMessages(1030)
        val msg = Message.obtain()
        msg.what = 1030
        msg.arg1 = tapCount
        handler.sendMessageDelayed(msg, 1000)

        val imageView = ImageView(context)
        val iconId = R.drawable.live_icon_like_heart
        val drawable = ContextCompat.getDrawable(context, iconId)
        imageView.setImageDrawable(drawable)
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Centres the heart on the touch point; if the drawable cannot be loaded, the !! throws.
        val left = (x - drawable!!.intrinsicWidth / 2).toInt()
        val top = (y - drawable.intrinsicHeight / 2).toInt()
        if (
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        ) {
            // In RTL the same horizontal spot is given as a right margin measured from ScreenUtils.getScreenWidth().
            // For example, ScreenUtils.getScreenWidth()=1080, left=500, width=80 gives right=500.
            val right = ScreenUtils.getScreenWidth() - left - drawable.intrinsicWidth
            params.setMargins(0, top, right, 0)
        } else {
            params.setMargins(left, top, 0, 0)
        }
        imageView.layoutParams = params
        addView(imageView)

        // Pulse 1 → 1.2 → 1 on both axes over 500 ms; when it ends the heart starts its fly-away,
        // and it stays attached until animateFlyAway removes it.
        val scaleXAnim = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 1.2f, 1f)
        val scaleYanim = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 1.2f, 1f)

        scaleXAnim.interpolator = AccelerateInterpolator()
        scaleYanim.interpolator = AccelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnim, scaleYanim)
        animatorSet.duration = 500
        animatorSet.start()

        // The burst starts alongside the pulse rather than after it.
        showBurst(x, y)


        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animateFlyAway(imageView, x, y)
            }
        })
    }


    /**
     * 爆炸
     */
    private fun showBurst(x: Float, y: Float) {
        // Six pieces spaced 60° apart, each at a slightly different pixel radius; e.g. i=0 uses 65
        // px at 30°, landing near (x+56, y+33) because screen y grows downwards.
        val radii = intArrayOf(65, 62, 70, 63, 60, 61)
        val angles = intArrayOf(30, 90, 150, 210, 270, 330)
        val resIds = intArrayOf(
            R.drawable.live_icon_like1,
            R.drawable.live_icon_like2,
            R.drawable.live_icon_like3,
            R.drawable.live_icon_like4,
            R.drawable.live_icon_like5,
            R.drawable.live_icon_like6
        )
        for (i in 0 until 6) {
            // the view's own handler, not the like counter handler
            getHandler().postDelayed({
                // All six pieces share the same 100 ms delay, so they appear together just after
                // the heart.
                val angle = Math.toRadians(angles[i].toDouble())
                val px = (x + radii[i] * cos(angle)).toFloat()
                val py = (y + radii[i] * sin(angle)).toFloat()
                val image = ImageView(context)
                val drawable = ContextCompat.getDrawable(context, resIds[i])
                image.setImageDrawable(drawable)
                val params = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                val left = (px - drawable!!.intrinsicWidth / 2).toInt()
                val top = (py - drawable.intrinsicHeight / 2).toInt()
                if (
                    TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                ) {
                    val right = ScreenUtils.getScreenWidth() - left - drawable.intrinsicWidth
                    params.setMargins(0, top, right, 0)
                } else {
                    params.leftMargin = left
                    params.topMargin = top
                }
                image.layoutParams = params
                addView(image)

                // Each piece fades in over 500 ms and is removed from the layout as soon as its
                // fade ends.
                val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
                alphaAnim.interpolator = AccelerateInterpolator()
                alphaAnim.duration = 500
                alphaAnim.addUpdateListener { animation ->
                    image.alpha = animation.animatedValue as Float
                }
                alphaAnim.start()

                alphaAnim.addListener(RemoveOnEndListener(this, image))

            }, 100)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears pending 1030 messages, so a like count still waiting to be sent is dropped once
        // the view leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onTouchEvent( event: MotionEvent): Boolean {
        // While the screen is cleared, touches are consumed but ignored, so no likes or keyboard
        // events happen.
        if (LiveRoomCacheInfo.clearScreen) {
            return true
        }
        return gestureDetector.onTouchEvent(event)
    }


    /**
     * x5
     * x10
     */
    private fun showCountText(x: Float, y: Float, tapCount: Int) {
        val textView = TextView(context)
        textView.text = "x$tapCount".toString()
        textView.setTextColor(android.graphics.Color.WHITE)
        textView.textSize = 20f

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // The label starts 15 dp left of the tap point, further offset by half its current width.
        val left = (x - textView.width / 2 - 15f.dpToPxScreen()).toInt()
        if (
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        ) {
            val right = ScreenUtils.getScreenWidth() - left - textView.width
            params.rightMargin = right
        } else {
            params.leftMargin = left
        }
        // Vertically it sits 70 dp above the tap point, less its current height, so it appears
        // over the heart.
        params.topMargin =
            (y - textView.height - 70f.dpToPxScreen()).toInt()

        addView(textView, params)

        // Alpha and scale rise from 0 to 1 and back to 0 within 500 ms, then the label is removed.
        val animator = ValueAnimator.ofFloat(0f, 1f, 0f)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            textView.alpha = value
            textView.scaleX = value
            textView.scaleY = value
        }
        animator.duration = 500
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                removeView(textView)
            }

        })
        animator.start()

    }


    /**
     * 飞出
     */
    private fun animateFlyAway(heartView: ImageView, startX: Float, startY: Float) {
        // The target is 100 px from the top and from the leading edge: the left in LTR, the right
        // in RTL, e.g. x=980 on a 1080 px screen.
        val endX = if (
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        ) {
            (ScreenUtils.getScreenWidth() - 100f)
        } else {
            100f
        }
        val endY = 100f

        // Both control points sit at half the start x on the start row, so the heart first drifts
        // sideways and then curves upward; e.g. a start of (600,1200) gives controls at (300,1200)
        // and an end of (100,100) in LTR.
        val path = buildBezierPath(
            PointF(startX, startY),
            PointF(startX / 2, startY),
            PointF(startX / 2, startY),
            PointF(endX, endY)
        )

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 1000

        animator.addUpdateListener { valueAnimator ->
            val fraction = valueAnimator.animatedValue as Float
            val point = getPointOnPath(path, fraction)
            // x and y are offset by half the view size so the heart's centre follows the path
            // point.
            heartView.x = point.x - heartView.width / 2
            heartView.y = point.y - heartView.height / 2

            // Alpha falls as 1 − fraction but stops at 0.5, e.g. a fraction of 0.25 gives 0.75,
            // and any fraction past 0.5 stays at 0.5.
            heartView.alpha = if (1f - valueAnimator.animatedFraction < 0.5f) {
                0.5f
            } else {
                1f - valueAnimator.animatedFraction
            }

            // Scale shrinks linearly from 1 to 0.5, e.g. a fraction of 0.5 gives 0.75.
            val scale = (1f - valueAnimator.animatedFraction) * 0.5f + 0.5f
            heartView.scaleX = scale
            heartView.scaleY = scale
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                removeView(heartView)
            }
        })
    }


    /**
     * 获取路径上某点的坐标（比例 t ∈ [0,1]）
     */
    private fun getPointOnPath(path: Path, t: Float): PointF {
        // A new PathMeasure is built on each call; the distance is a share of arc length, so t=0.5
        // returns the point halfway along the curve, not the curve at parameter 0.5.
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length
        val pos = FloatArray(2)
        pathMeasure.getPosTan(length * t, pos, null)
        return PointF(pos[0], pos[1])
    }

    /**
     * 生成一条贝塞尔路径（为了飞行动画）
     */
    private fun buildBezierPath(
        start: PointF,
        control1: PointF,
        control2: PointF,
        end: PointF
    ): Path {
        val path = Path()
        path.moveTo(start.x, start.y)
        // One cubic segment from start to end, with no closing line.
        path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y)
        return path
    }


    companion object


    /**
     * For what 1030 it posts SendLikeNumEvent with the count carried in arg1, and it ignores other
     * messages.
     */
    class LikeNumHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1030 -> {
                    EventBus.getDefault().post(SendLikeNumEvent(msg.arg1))
                }

                else -> {}
            }
        }
    }

}
