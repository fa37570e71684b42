/*
 * Queues banner views for users entering a room and slides them across the screen one at a time.
 * enqueueEnterRoom builds a banner and appends it to mEnterUserList. A main-thread Handler message
 * with what 2 polls the next banner and passes it to startEnterAnimation, whose end listener
 * removes the banner and posts message 2 again, so the queue drains itself until poll returns
 * null. ensureHandler must run before enqueueing, because every send goes through the nullable
 * handler and is skipped while it is null. releaseHandler drops pending messages and stops the
 * chain.
 */
package com.valsafen.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.TextUtilsCompat

import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.utils.ContextUtils

import java.util.LinkedList
import java.util.Locale

class CPEnterRoomView : FrameLayout {
    companion object {}
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Created by ensureHandler and set to null by releaseHandler; while it is null, queued banners
     * just wait in the list.
     */
    private var handler: Handler? = null
    private val mEnterUserList: LinkedList<View> by lazy {
        LinkedList()
    }

    private fun createEnterView(info: EnterRoomInfo): View {
        // Inflating with a null parent leaves the root's layout params unset, which is why
        // startEnterAnimation assigns explicit LayoutParams before adding the view.
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.common_layout_float_car_cp, null
        )

        val ivAvatar = inflate.findViewById<ImageView>(R.id.live_iv_car_avatar)
        val ivAvatarCp = inflate.findViewById<ImageView>(R.id.live_iv_car_avatar_cp)
        val background = inflate.findViewById<ImageView>(R.id.live_iv_car_bg)
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left locales only the background image is flipped horizontally; the text
            // and avatars are not.
            background.scaleX = -1f
        }
        val tvUser = inflate.findViewById<TextView>(R.id.live_tv_car_user)

        val simpleInfo = info.mysteryManSimpleInfo
        // A mystery identity replaces the nickname and is not shortened. Otherwise a name over 8
        // characters keeps its first 8 plus an ellipsis, so a 10-character name shows 8 characters
        // followed by "...".
        val name = if (simpleInfo != null) {
            simpleInfo.mysteryId
        } else if (info.nickName.length > 8) {
            info.nickName.substring(0, 8) + "..."
        } else {
            info.nickName
        }
        // A null mystery avatar URL becomes an empty string before it is handed to Glide.
        val avatar = if (simpleInfo != null) simpleInfo.avatarUrl ?: "" else info.avatar

        tvUser.text = "$name  ${context.getString(R.string.common_user_cp_enter_room)}"
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(avatar).placeholder(R.drawable.common_icon_placeholder_avatar)
                .circleCrop().into(ivAvatar)
        }
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(info.avatarCp)
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .circleCrop().into(ivAvatarCp)
        }
        return inflate
    }

    fun ensureHandler() {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                @SuppressLint("MissingSuperCall")
                override fun handleMessage(msg: Message) {
                    // what == 2: show the next queued enter view
                    if (msg.what == 2) {
                        // poll returns null on an empty queue, and startEnterAnimation ignores
                        // null, which ends the chain until the next enqueue.
                        val poll = mEnterUserList.poll()
                        startEnterAnimation(poll)
                    }
                }
            }
        }
    }

    fun releaseHandler() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun startEnterAnimation(view: View?) {
        if (view == null) return

        val set = AnimatorSet()

        val width = ContextUtils.dpToPx(257f, context)
        val height = ContextUtils.dpToPx(70f, context)
        val params = LayoutParams(width, height)
        // The banner starts fully off screen, one screen width in from the left edge.
        params.leftMargin = ContextUtils.getScreenWidth(context)
        view.layoutParams = params
        addView(view)

        val enterAnimation = ValueAnimator.ofInt(
            ContextUtils.getScreenWidth(context),
            ContextUtils.dpToPxScreen(15f).toInt()
        )
        enterAnimation.setDuration(500)
        enterAnimation.interpolator = DecelerateInterpolator()
        addAnimatorUpdate(view, enterAnimation, params)

        val stayAnimation = ValueAnimator.ofInt(
            ContextUtils.dpToPxScreen(15f).toInt(),
            ContextUtils.dpToPxScreen(5f).toInt()
        )
        stayAnimation.setDuration(1500)
        stayAnimation.interpolator = LinearInterpolator()
        addAnimatorUpdate(view, stayAnimation, params)

        val exitAnimation = ValueAnimator.ofInt(
            ContextUtils.dpToPxScreen(5f).toInt(),
            -width
        )
        exitAnimation.setDuration(200)
        exitAnimation.interpolator = LinearInterpolator()
        addAnimatorUpdate(view, exitAnimation, params)

        // The timeline is 500 ms decelerating in from the screen width to 15dp, then 1500 ms
        // drifting from 15dp to 5dp, then 200 ms out to minus the banner width, about 2.2 s per
        // banner.
        set.playSequentially(enterAnimation, stayAnimation, exitAnimation)
        set.start()

        // This end listener is the only step that advances the queue. Removing the view first
        // brings childCount back to zero, which enqueueEnterRoom relies on.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.clearAnimation()
                removeView(view)
                handler?.sendEmptyMessage(2)
            }
        })
    }

    /**
     * Add new enter room animations.
     *
     * @param info Enter room info.
     * @param clickListener Click callback, currently unused.
     */
    fun enqueueEnterRoom(info: EnterRoomInfo, clickListener: (() -> Unit)?) {
        mEnterUserList.offerLast(createEnterView(info))

        // Zero children means no banner is animating, so the queue is started here unless a start
        // is already pending. Otherwise the current banner's end listener pulls this view next.
        val count = childCount
        if (count == 0 && handler?.hasMessages(2) != true) {
            handler?.sendEmptyMessage(2)
        }
    }

    /**
     * All three animators share one LayoutParams object. On each frame the listener writes the
     * animated value into a margin and reassigns the params, so the view is laid out again. In
     * right-to-left locales it moves the right margin with right gravity; otherwise it moves the
     * left margin with left gravity.
     */
    private fun addAnimatorUpdate(
        view: View,
        animator: ValueAnimator,
        layoutParams: LayoutParams
    ) {
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.gravity = Gravity.RIGHT
            animator.addUpdateListener { value ->
                layoutParams.rightMargin = value.animatedValue as Int
                view.layoutParams = layoutParams
            }
        } else {
            layoutParams.gravity = Gravity.LEFT
            animator.addUpdateListener { value ->
                layoutParams.leftMargin = value.animatedValue as Int
                view.layoutParams = layoutParams
            }
        }
    }
}
