/*
 * Builds one floating comment row (danmu) from a DanmuEvent and scrolls it across the screen once.
 * showDanmu fills the inflated binding with avatar, head wear, nickname and content, then loads a
 * nine-patch background. Only that load's callback measures the view and calls startScroll.
 * startScroll adds the view to the given parent, animates one horizontal margin for 5 seconds from
 * the screen width to minus the view's width, then removes the view and notifies the
 * FinishListener. The layout params built are FrameLayout.LayoutParams, so their gravity and
 * margins take effect in a FrameLayout parent.
 */
package com.valsafen.liveroom.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.text.TextUtilsCompat

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.liveroom.entity.event.DanmuEvent

import app.liveroom.binding.FloatingDanmuBinding

import java.util.Locale

class DanmuLayout : LinearLayout {
    lateinit var viewBinding: FloatingDanmuBinding
    /**
     * Called once per row when its scroll animation ends; a row that never starts scrolling never
     * calls it.
     */
    private var finishListener: FinishListener? = null

    interface FinishListener {
        fun onFinish()
    }

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflateBinding(context)
    }

    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout; every
     * constructor runs this, so viewBinding is set before showDanmu reads it.
     */
    private fun inflateBinding(context: Context) {
        viewBinding = FloatingDanmuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setFinishListener(listener: FinishListener?) {
        finishListener = listener
    }

    private fun startScroll(parent: ViewGroup) {
        // The start offset is the full screen width, not the parent's width, so the row begins
        // just past the screen edge.
        val parentWidth = ScreenUtils.getScreenWidth()
        // The size is fixed at the measured size; showDanmu calls measure(0, 0) (UNSPECIFIED
        // specs) first, so this is the content's natural size.
        val layoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            this.measuredWidth, this.measuredHeight
        )
        var objectAnimator: ValueAnimator
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL
        ) {
            // With right gravity, a right margin of screen width puts the row off the left side;
            // shrinking the margin moves it rightwards.
            layoutParams.rightMargin = parentWidth
            layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
            objectAnimator = ValueAnimator.ofInt(parentWidth, -this.measuredWidth)
            objectAnimator.addUpdateListener { animation ->
                layoutParams.rightMargin = animation.animatedValue as Int
                this.layoutParams = layoutParams
            }
        } else {
            // Worked example: screen 1080, row 300 wide; leftMargin goes from 1080 (off the right
            // edge) to -300 (fully off the left edge).
            layoutParams.leftMargin = parentWidth
            layoutParams.gravity = Gravity.LEFT or Gravity.TOP
            objectAnimator = ValueAnimator.ofInt(parentWidth, -this.measuredWidth)
            objectAnimator.addUpdateListener { animation ->
                layoutParams.leftMargin = animation.animatedValue as Int
                // The same params object is changed and reassigned on every frame; the
                // reassignment requests a new layout, so the new margin is applied.
                this.layoutParams = layoutParams
            }
        }
        // The starting margin is set before addView, so the first frame draws off screen.
        this.layoutParams = layoutParams

        parent.addView(this)

        objectAnimator.duration = 5000
        objectAnimator.interpolator = LinearInterpolator()

        objectAnimator.start()
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            // The listener is notified first, and then the row is removed from the parent that
            // startScroll added it to.
            override fun onAnimationEnd(animation: Animator) {
                finishListener?.onFinish()
                this@DanmuLayout.clearAnimation()
                parent.removeView(this@DanmuLayout)
                animation.cancel()
            }
        })
    }

    /**
     * Blank or null content returns at once: nothing is shown and finishListener is never called.
     */
    fun showDanmu(danmuEvent: DanmuEvent, parent: ViewGroup) {
        val content: String? = danmuEvent.content
        if (content.isNullOrBlank()) {
            return
        }
        // The avatar from mysteryManSimpleInfo takes precedence over the event's own avatar.
        val headIcon = if (danmuEvent.mysteryManSimpleInfo != null) {
            danmuEvent.mysteryManSimpleInfo!!.avatarUrl
        } else {
            danmuEvent.avatar
        }
        // Glide.with throws for a destroyed Activity, so the load is skipped when isActivityAlive
        // is false.
        if (context.isActivityAlive) {
            Glide.with(context)
                .load(headIcon)
                .circleCrop()
                .placeholder(R.drawable.base_icon_default_avatar)
                .circleCrop()
                .into(viewBinding.avatar)
        }

        viewBinding.avatarHeadWear.setHeadWear(danmuEvent.headFrameUrl)

        if (danmuEvent.isVip) {
            viewBinding.nickname.setTextColor(Color.parseColor("#FFFF41"))
        } else {
            viewBinding.nickname.setTextColor(Color.parseColor("#AAEEFF"))
        }
        // A non-empty nicknameColor overrides the VIP or default colour set above;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val simpleInfo: MysteryManSimpleInfo? = danmuEvent.mysteryManSimpleInfo
        if (simpleInfo != null && (simpleInfo.nicknameColor?.length ?: 0) > 0) {
            viewBinding.nickname.setTextColor(Color.parseColor(simpleInfo.nicknameColor))
        }
        // With simpleInfo the text is "X" plus mysteryId, with no colon. Otherwise the nickname is
        // cut to 5 characters: "abcdefg" gives "abcde...:", "Ann" gives "Ann:", and a null or
        // blank name gives "".
        viewBinding.nickname.text = simpleInfo?.let { "X${it.mysteryId}" } ?: let {
            danmuEvent.nickName?.run {
                if (isNullOrBlank()) ""
                else if (length > 5) "${subSequence(0, 5)}...:" else "$this:"
            } ?: ""
        }
        viewBinding.danmuContent.text = danmuEvent.content

        // 神秘人只用自己的头像框，其余用弹幕背景框
        val nineBackDrawableUrl: String = if (simpleInfo != null) {
            simpleInfo.headFrameUrl ?: ""
        } else {
            danmuEvent.backFrame?.takeIf { it.isNotBlank() } ?: ""
        }
        // If the URL is empty, the nine-patch load never runs, so the row is never measured, added
        // to parent or animated.
        if (nineBackDrawableUrl.length > 0) {
            ImageUtils.loadNinePatch(nineBackDrawableUrl, viewBinding.root) {
                measure(0, 0)
                startScroll(parent)
            }
        }
    }
}
