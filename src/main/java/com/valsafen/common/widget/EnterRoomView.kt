/*
 * Shows room-entry banners one at a time, each sliding in from the screen edge, pausing and
 * sliding out. enqueueEnter picks the banner type. An entry with a cover image gets a
 * HighUserEnterFloatLayout, which joins the queue only once it reports its load finished. An entry
 * with only a dynamic image gets an inflated layout that is queued at once, and any other entry
 * shows nothing. A main-looper Handler message 1 pops the queue head and plays it, and each
 * animation end sends message 1 again, so the queue drains in order. ensureHandler must run first,
 * because with no handler every send is skipped.
 */
package com.valsafen.common.widget

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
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
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomInfo
import app.util.isContextAlive
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.dpToPxScreen
import java.util.LinkedList
import java.util.Locale

class EnterRoomView: FrameLayout {

    /**
     * Banners waiting to play, in arrival order; handling message 1 takes the head with poll,
     * which returns null once the list is empty.
     */
    private val mEnterUserList: LinkedList<View> by lazy { LinkedList<View>() }// 排队的进场人员
    private var enterHandler: Handler? = null

    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Builds the plain banner; a nickname longer than 8 characters keeps its first 8 plus "...",
     * so a 10-character name shows 8 characters and the ellipsis.
     */
    private fun createEnterView(enterRoomInfo: EnterRoomInfo): View {
        val carView = LayoutInflater.from(context).inflate(R.layout.common_layout_float_car_user, null)
        val avatarView = carView.findViewById<ImageView>(R.id.live_iv_car_avatar)
        //矫正背景,如果是rtl(阿拉伯语或希伯来语），需要翻转该背景图片
        val bgView = carView.findViewById<ImageView>(R.id.live_iv_car_bg)
        // In right-to-left locales the background image is mirrored horizontally.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            bgView.scaleX = -1f
        }
        val nickView = carView.findViewById<TextView>(R.id.live_tv_car_user)
        val nickName = if (enterRoomInfo.nickName.length > 8) {
            enterRoomInfo.nickName.substring(0, 8) + "..."
        } else {
            enterRoomInfo.nickName
        }
        //多语言支持
        nickView.text = "$nickName  ".plus(context.getString(R.string.common_user_enter_room))
        // The avatar load is skipped entirely when the context is no longer alive.
        context.takeIf { it.isContextAlive() }?.also {
            Glide.with(it)
                .load(enterRoomInfo.avatar)
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .centerInside()
                .into(avatarView)
        }
        return carView
    }

    /**
     * Calling this again keeps the existing handler and its pending messages. Polling an empty
     * queue passes null to playEnterAnimation, which returns at once and ends the chain until an
     * enqueue restarts it.
     */
    fun ensureHandler() {
        if (null == enterHandler) {
            enterHandler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        1 -> {
                            playEnterAnimation(mEnterUserList.poll())
                        }
                    }
                }
            }
        }
    }

    /**
     * After this, every sendEmptyMessage through the null handler is skipped, so queued banners
     * stay in the list until ensureHandler runs and a new enqueue restarts the chain.
     */
    fun releaseHandler() {
        enterHandler?.removeCallbacksAndMessages(null)
        enterHandler = null
    }

    /**
     * The layout is queued only from onLoadFinish. Until it reports loaded, ordinary entries
     * queued later can play before it.
     */
    private fun showHighUserEnter(enterRoomInfo: EnterRoomInfo, onEnter: (() -> Unit)?) {
        val highUserEnterFloatLayout = HighUserEnterFloatLayout(context)
        highUserEnterFloatLayout.setLoadFinishListener(object : HighUserEnterFloatLayout.LoadFinishListener {
            override fun onLoadFinish() {
                mEnterUserList.offerLast(highUserEnterFloatLayout)
                // No child and no pending message means nothing is playing, so the chain is started
                // here. Otherwise the running animation's end or the pending message pulls this view.
                if (childCount == 0 && enterHandler?.hasMessages(1) != true) {
                    enterHandler?.sendEmptyMessage(1)
                }
            }

        })
        // Only this high-user layout forwards clicks to onEnter; plain banners from
        // createEnterView get no click listener.
        highUserEnterFloatLayout.setOnClickListener {
            onEnter?.invoke()
        }
        highUserEnterFloatLayout.bindEnterInfo(enterRoomInfo)
    }

    /**
     * The banner is sized 270x55 dp for the high-user layout and 235x40 dp otherwise. Its margin
     * animates from the screen width to 15 dp over 500 ms with deceleration, drifts to 5 dp over
     * 1500 ms, and then exits to -width over 200 ms, 2.2 s in all.
     */
    private fun playEnterAnimation(carView: View?) {
        if (carView == null) return
        val animatorSet = AnimatorSet()
        val isMore = carView is HighUserEnterFloatLayout
        val width = (if (isMore) dpToPxScreen(270f) else dpToPxScreen(235f)).toInt()
        val height = (if (isMore) dpToPxScreen(55f) else dpToPxScreen(40f)).toInt()
        val params = LayoutParams(width, height)
        // This start offset keeps the view off-screen until the first animator update rewrites the
        // margin on the locale's side.
        params.leftMargin = ContextUtils.getScreenWidth(context)
        carView.layoutParams = params
        addView(carView)

        val startAnimator: ValueAnimator = ValueAnimator.ofInt(ContextUtils.getScreenWidth(context), dpToPxScreen(15f).toInt())
        startAnimator.duration = 500
        startAnimator.interpolator = DecelerateInterpolator()
        bindAnimatorMargin(carView, startAnimator, params)

        val stayAnimator: ValueAnimator = ValueAnimator.ofInt(dpToPxScreen(15f).toInt(), dpToPxScreen(5f).toInt())
        stayAnimator.duration = 1500
        stayAnimator.interpolator = LinearInterpolator()
        bindAnimatorMargin(carView, stayAnimator, params)

        // Ending at -width pushes the whole banner past the opposite edge; for a plain banner that
        // is 235 dp beyond it.
        val endAnimator: ValueAnimator = ValueAnimator.ofInt(dpToPxScreen(5f).toInt(), -width)
        endAnimator.duration = 200
        endAnimator.interpolator = LinearInterpolator()
        bindAnimatorMargin(carView, endAnimator, params)

        animatorSet.playSequentially(startAnimator, stayAnimator, endAnimator)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                carView.clearAnimation()
                // The view is removed before message 1 is sent, so childCount is zero between
                // banners; the pending message then makes enqueue's idle check skip a duplicate
                // send.
                removeView(carView)
                enterHandler?.sendEmptyMessage(1)
            }
        })
    }

    /**
     * onEnter is used only on the cover-image path; a plain banner is queued without it, and an
     * entry with neither image is dropped.
     */
    fun enqueueEnter(enterRoomInfo: EnterRoomInfo, onEnter: (() -> Unit)?) {
        when {
            enterRoomInfo.propEntryCoverImage?.isNotBlank() == true -> {
                showHighUserEnter(enterRoomInfo, onEnter)
            }
            else -> {
                enterRoomInfo.propDynamicImage?.takeIf { it.isNotBlank() }?.let {
                    mEnterUserList.offerLast(createEnterView(enterRoomInfo))
                    // This is the same idle check as onLoadFinish: start the chain only if nothing
                    // is showing and no message 1 is already pending.
                    if (childCount == 0 && enterHandler?.hasMessages(1) != true) {
                        enterHandler?.sendEmptyMessage(1)
                    }
                }
            }
        }
    }

    /**
     * In RTL the right margin animates under RIGHT gravity, so the banner enters from the left.
     * Otherwise the left margin animates under LEFT gravity, and a margin falling from the screen
     * width to 15 dp moves the banner in from the right. Reassigning layoutParams on each frame
     * triggers the relayout.
     */
    @SuppressLint("RtlHardcoded")
    private fun bindAnimatorMargin(view: View, animator: ValueAnimator, params: LayoutParams) {
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            params.gravity = Gravity.RIGHT
            animator.addUpdateListener { anim ->
                params.rightMargin = anim.animatedValue as Int
                view.layoutParams = params
            }
        } else {
            params.gravity = Gravity.LEFT
            animator.addUpdateListener { anim ->
                params.leftMargin = anim.animatedValue as Int
                view.layoutParams = params
            }
        }
    }
}
