/*
 * Queues "user entered" banners and plays them one at a time: each banner slides in from the
 * screen edge, drifts briefly, slides out and is removed. The end of each animation sends message
 * 1 to the handler, which takes the next queued banner, so the queue drains as a chain.
 * ensureHandler must run before addEnterUser for playback to start. releaseHandler drops pending
 * messages, and with a null handler the chain stops after the current banner.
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
import androidx.core.view.ViewCompat

import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.utils.ContextUtils

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale

class MysteriousUserEnterView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null until ensureHandler runs; while null, banners queue up but nothing plays.
     */
    private var handler: EnterHandler? = null

    /**
     * Pending banners not yet shown, oldest first, capped at 10 by addEnterUser.
     */
    private val mEnterUserList: LinkedList<View> by lazy { LinkedList() }
    fun createEnterView(info: EnterRoomInfo):View{
        val root:View = LayoutInflater.from(context).inflate(R.layout.common_layout_float_mysterious_user, null)
        val imgBg:ImageView = root.findViewById(R.id.iv_mysterious_bg)
        val tvContent:TextView = root.findViewById(R.id.tv_mysterious_user)
        val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
        if (isRtl) imgBg.scaleX = -1f
        // Shows mysteryPersonId when it is non-null, otherwise "X" followed by the uid, so uid 42
        // gives "X42".
        tvContent.text = (info.mysteryPersonId ?: "X" + info.uid) + "  " + context.getString(R.string.common_user_enter_room)
        return root
    }

    @SuppressLint("HandlerLeak")
    fun ensureHandler(){
        // Creating the handler only once means repeated calls don't start a second playback chain.
        if (handler==null){
            handler = EnterHandler(this)
        }
    }

    fun releaseHandler(){
        // Clears any pending play message; an animation already running still ends, but its
        // handler?.sendEmptyMessage then does nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    // Message 1 plays the next queued enter view
    private class EnterHandler constructor(view:MysteriousUserEnterView): Handler(Looper.getMainLooper()){
        /**
         * Held weakly so a queued message doesn't keep a detached view alive; if the view is gone,
         * the message is ignored.
         */
        private val viewRef = WeakReference(view)
        override fun handleMessage(msg: Message) {
            val view = viewRef.get(); if (view==null) return
            if (msg.what == 1){
                // poll returns null when the queue is empty, and animateEnterView then returns at
                // once, ending the chain.
                view.animateEnterView(view.mEnterUserList.poll())
            }
        }
    }

    fun animateEnterView(view:View?) {
        if (view==null){
            return
        }
        val animSet = AnimatorSet()
        val moveInTime:Long = 500
        val moveInL:Float = 5f
        val moveInR:Float = 15f

        val waitingTime:Long = 1500

        val clearTime:Long = 200

        val viewWidth:Int = ContextUtils.dpToPxScreen(270f).toInt()
        val viewHeight:Int = ContextUtils.dpToPxScreen(80f).toInt()
        val layoutParams:FrameLayout.LayoutParams = FrameLayout.LayoutParams(viewWidth,viewHeight)
        // Places the banner just past the screen width so it starts out of sight before the first
        // frame.
        layoutParams.leftMargin = ContextUtils.getScreenWidth(context)
        view.layoutParams = layoutParams
        addView(view)

        // Phase one moves the margin from the screen width to 15dp over 500ms while slowing down.
        // Phase two goes from 15dp to 5dp over 1500ms, and phase three from 5dp to minus the
        // banner width over 200ms. One banner therefore lasts 2200ms.
        val anim1 = ValueAnimator.ofInt(ContextUtils.getScreenWidth(context),ContextUtils.dpToPxScreen(moveInR).toInt())
            .apply {
                this.duration = moveInTime
                this.interpolator = DecelerateInterpolator()
            }
        bindSlideAnimation(view, anim1, layoutParams)

        val anim2 = ValueAnimator.ofInt(ContextUtils.dpToPxScreen(moveInR).toInt(), ContextUtils.dpToPxScreen(moveInL).toInt())
            .apply {
                this.duration = waitingTime
                this.interpolator = LinearInterpolator()
            }
        bindSlideAnimation(view, anim2, layoutParams)

        val anim3 = ValueAnimator.ofInt(ContextUtils.dpToPxScreen(moveInL).toInt() , -viewWidth)
            .apply {
                this.duration = clearTime
                this.interpolator = LinearInterpolator()
            }
        bindSlideAnimation(view, anim3, layoutParams)

        // 动画序列组合 飞入 -> 微微浮动 -> 飞出
        animSet.playSequentially(anim1,anim2,anim3)
        animSet.start()
        // Adding the listener after start still works because the end is reported later on the
        // main thread. The end removes the banner, so childCount drops back to 0 between banners.
        animSet.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.clearAnimation()
                removeView(view)
                handler?.sendEmptyMessage(1)
            }
        })
    }

    fun addEnterUser(info: EnterRoomInfo, clickListener:(() -> Unit)?) {
        // At 10 queued banners the oldest is dropped first, so a burst of entries keeps only the
        // latest 10.
        if (mEnterUserList.size >= 10){
            mEnterUserList.poll()
        }
        val enterView = createEnterView(info)
        enterView.setOnClickListener{ onEnterViewClick(clickListener,it) }
        mEnterUserList.offerLast(enterView)
        // No child and no pending play message means nothing is playing. Otherwise the current
        // animation's end or the pending message pulls this view.
        if (childCount == 0 && handler?.hasMessages(1) != true) {
            handler?.sendEmptyMessage(1)
        }
    }

    fun bindSlideAnimation(view:View,animator:ValueAnimator,layoutParams:FrameLayout.LayoutParams){
        // In RTL the right margin is animated against right gravity, otherwise the left margin
        // against left gravity. Each call sets the same gravity on the shared layout params.
        val isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
        if (isRtl){
            layoutParams.gravity=Gravity.RIGHT
            animator.addUpdateListener { updateRightMargin(layoutParams,view,it) }
        }else{
            layoutParams.gravity=Gravity.LEFT
            animator.addUpdateListener { updateLeftMargin(layoutParams,view,it) }
        }
    }

    companion object{
        private fun updateRightMargin(layoutParams:FrameLayout.LayoutParams,view:View,it:ValueAnimator){
            layoutParams.rightMargin = it.animatedValue as Int
            // Setting the params again makes the parent lay the banner out at its new margin.
            view.layoutParams = layoutParams
        }

        private fun updateLeftMargin(layoutParams:FrameLayout.LayoutParams,view:View,it:ValueAnimator){
            layoutParams.leftMargin = it.animatedValue as Int
            view.layoutParams = layoutParams
        }

        private fun onEnterViewClick(enterViewClick:(() -> Unit)?,v:View?){
            // With a null listener, a tap on a banner does nothing.
            enterViewClick?.invoke()
        }
    }
}
