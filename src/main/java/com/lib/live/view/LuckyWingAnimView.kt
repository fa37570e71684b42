/*
 * Shows a lucky-reward badge in three colour tiers, with a spinning shadow, swinging wings and a
 * scale-in entrance, and plays queued entrances one after another. playAnim adds (tier, text)
 * pairs to a queue. playNext takes one, skins the badge, sets its text and calls playEnterAnim,
 * which posts animEndRunnable 700 ms later; that runnable clears animating and calls playNext
 * again until the queue is empty. setType instead drops the queue and starts an entrance at once.
 * Attaching to a window starts the endless shadow spin and, after layout, the wing swing;
 * detaching calls release, which stops all animators, removes the pending runnable and empties the
 * queue.
 */
package com.lib.live.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.lib.live.R
import java.util.LinkedList

class LuckyWingAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shadowView: ImageView
    private val wingLeftView: ImageView
    private val wingRightView: ImageView
    private val contentLayout: LinearLayout
    private val timeView: TextView
    private val timeCountView: TextView

    private var rotateAnimator: ObjectAnimator? = null
    private var wingAnimator: AnimatorSet? = null
    private var scaleAnimator: AnimatorSet? = null

    /**
     * First-in-first-out list of (tier, count text) entries waiting for their entrance.
     */
    private val queue = LinkedList<Pair<Int, String>>()
    /**
     * True from the start of an entrance until animEndRunnable fires; playAnim starts playback
     * itself only while this is false.
     */
    private var animating = false
    /**
     * Kept as a single instance so removeCallbacks can cancel the pending end of an entrance.
     */
    private val animEndRunnable = Runnable { onWingAnimationEnd() }

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_lucky_wing_anim, this, true)
        shadowView = findViewById(R.id.live_tv_lucky_bg_shadow)
        wingLeftView = findViewById(R.id.live_tv_lucky_wing_left)
        wingRightView = findViewById(R.id.live_tv_lucky_wing_right)
        contentLayout = findViewById(R.id.live_ll_lucky_content)
        timeView = findViewById(R.id.live_tv_lucky_time)
        timeCountView = findViewById(R.id.live_tv_lucky_time_count)
    }

    /**
     * Cancels the running entrance and its pending end, and drops queued entries. Setting
     * animating first makes playAnim calls that arrive before the posted entrance runs only queue
     * their entry.
     */
    fun setType(type: Int) {
        scaleAnimator?.cancel()
        scaleAnimator = null
        removeCallbacks(animEndRunnable)
        queue.clear()
        animating = true
        applyType(type)
        post { playEnterAnim() }
    }

    fun applyColors(
        @DrawableRes shadowRes: Int,
        @DrawableRes wingLeftRes: Int,
        @DrawableRes wingRightRes: Int,
        @DrawableRes bgRes: Int,
        textColor: Int,
    ) {
        shadowView.setImageResource(shadowRes)
        wingLeftView.setImageResource(wingLeftRes)
        wingRightView.setImageResource(wingRightRes)
        contentLayout.setBackgroundResource(bgRes)
        timeView.setTextColor(textColor)
        timeCountView.setTextColor(textColor)
    }

    /**
     * Tiers 1 to 3 choose a drawable set and all use the same text colour; any other value leaves
     * the current skin.
     */
    fun applyType(type: Int) {
        when (type) {
            1 -> applyColors(
                R.drawable.live_luck_gift_green_shadow,
                R.drawable.live_luck_gift_green_wing_left,
                R.drawable.live_luck_gift_green_wing_right,
                R.drawable.live_luck_gift_green_bg,
                Color.parseColor("#FFEC95"),
            )

            2 -> applyColors(
                R.drawable.live_luck_gift_popur_shadow,
                R.drawable.live_luck_gift_popur_wing_left,
                R.drawable.live_luck_gift_popur_wing_right,
                R.drawable.live_luck_gift_popur_bg,
                Color.parseColor("#FFEC95"),
            )

            3 -> applyColors(
                R.drawable.live_luck_gift_gold_shadow,
                R.drawable.live_luck_gift_gold_wing_left,
                R.drawable.live_luck_gift_gold_wing_right,
                R.drawable.live_luck_gift_gold_bg,
                Color.parseColor("#FFEC95"),
            )
        }
    }

    fun playAnim(type: Int, count: String) {
        queue.add(type to count)
        Log.d("LuckyWingAnimView", "playAnimQueued: type=$type, count=$count, isAnimating=$animating, queueSize=${queue.size}")
        if (!animating) {
            playNext()
        }
    }

    // Every queued or running entry takes one 700 ms enter animation
    fun getPendingAnimDuration(): Long {
        // E.g. two queued entries plus one running gives 3 × 700 = 2100 ms, with the running one
        // counted as a full entrance.
        val pending = queue.size + (if (animating) 1 else 0)
        return pending * 700L
    }

    fun playNext() {
        // An empty queue leaves the view idle, because onWingAnimationEnd has already cleared
        // animating.
        val next = queue.poll() ?: return
        Log.d("LuckyWingAnimView", "playNextInQueue: type=${next.first}, count=${next.second}, remaining=${queue.size}")
        // Set before the entrance starts, so a playAnim call made in between only queues.
        animating = true
        applyType(next.first)
        setLuckyCount(next.second)
        playEnterAnim()
    }

    private fun onWingAnimationEnd() {
        Log.d("LuckyWingAnimView", "animEndRunnable fired, queueSize=${queue.size}")
        animating = false
        // Continues with the next queued entry, or leaves the view idle if none is left.
        playNext()
    }

    fun playEnterAnim() {
        Log.d("LuckyWingAnimView", "playEnterAnim: queueSize=${queue.size}")
        animating = true
        // Stops any earlier entrance and its end callback so two entrances never run at once.
        scaleAnimator?.cancel()
        removeCallbacks(animEndRunnable)

        // Starts the view at 2.5x directly so the first frame is already enlarged before the
        // animator runs.
        scaleX = 2.5f
        scaleY = 2.5f
        alpha = 1f

        val scaleIn1 = ObjectAnimator.ofFloat(this, "scaleX", 2.5f, 0.8f)
        val scaleIn2 = ObjectAnimator.ofFloat(this, "scaleY", 2.5f, 0.8f)
        val phase1 = AnimatorSet().apply {
            playTogether(scaleIn1, scaleIn2)
            duration = 500L
            interpolator = LinearInterpolator()
        }

        val scaleOut1 = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f)
        val scaleOut2 = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f)
        val phase2 = AnimatorSet().apply {
            playTogether(scaleOut1, scaleOut2)
            duration = 200L
            interpolator = LinearInterpolator()
        }

        // Shrinks from 2.5x to 0.8x over 500 ms, then grows to 1x over 200 ms, for 700 ms in all.
        scaleAnimator = AnimatorSet().apply {
            playSequentially(phase1, phase2)
        }
        scaleAnimator?.start()
        // The end is detected by this posted runnable at 500 + 200 ms, not by an animator
        // listener.
        postDelayed(animEndRunnable, 700L)
    }

    fun setLuckyCount(count: String) {
        timeView.text = count
    }

    /**
     * Moves each wing's pivot to the content layout's centre, expressed in the wing's own
     * coordinates, so both wings turn about the badge centre. For example, content at x = 40 and
     * width 100 gives centerX 90, and a wing at x = 0 gets pivotX 90. This reads positions and
     * sizes, so it needs a finished layout.
     */
    fun startWingRotation() {
        val centerX = contentLayout.x + contentLayout.width / 2f
        val centerY = contentLayout.y + contentLayout.height / 2f
        wingLeftView.pivotX = centerX - wingLeftView.x
        wingLeftView.pivotY = centerY - wingLeftView.y
        wingRightView.pivotX = centerX - wingRightView.x
        wingRightView.pivotY = centerY - wingRightView.y

        // The left wing swings 0° to -10° and the right wing 0° to +10°, 1 s each way, reversing
        // forever.
        val leftRotate = ObjectAnimator.ofFloat(wingLeftView, "rotation", 0f, -10f).apply {
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
        }
        val rightRotate = ObjectAnimator.ofFloat(wingRightView, "rotation", 0f, 10f).apply {
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
        }

        wingAnimator = AnimatorSet().apply {
            playTogether(leftRotate, rightRotate)
            start()
        }
    }

    fun startShadowRotation() {
        rotateAnimator?.cancel()
        // One full turn every 4 s, repeating forever; the earlier animator is cancelled first so
        // two never spin the shadow.
        rotateAnimator = ObjectAnimator.ofFloat(shadowView, "rotation", 0f, 360f).apply {
            duration = 4000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        rotateAnimator?.start()
    }

    fun startWhenLaidOut() {
        // Skips the start if the wing animation is already running, for example on a second
        // attach.
        if (wingAnimator?.isStarted == true) return
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            startWingRotation()
        } else {
            // One-shot listener: it removes itself on the first layout pass and then starts the
            // wings with valid positions.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    startWingRotation()
                }
            })
        }
    }

    /**
     * Resets animating along with the queue, so a later playAnim starts playback at once.
     */
    fun release() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        wingAnimator?.apply {
            end()
            cancel()
        }
        wingAnimator = null
        scaleAnimator?.cancel()
        scaleAnimator = null
        removeCallbacks(animEndRunnable)
        queue.clear()
        animating = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both endless animations start on attach and are stopped by release on detach.
        startShadowRotation()
        startWhenLaidOut()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    companion object
}
