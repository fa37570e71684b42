/*
 * Base for floating banners that slide across the screen. A subclass supplies its size and
 * binding. loadBackground fetches a background with Glide, and when it is ready the target applies
 * it, runs the caller's block and starts the slide. The slide animates a margin to bring the view
 * in from one edge to the center, holds it there, and moves it out past the other edge. When the
 * slide ends the layout removes itself from its parent, and detaching calls
 * setNextLiveEnabled(false) and sends a local broadcast.
 */
package com.valsafen.main.floating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.yalantis.ucrop.util.DensityUtil
import im.RongImManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Locale

abstract class BaseFloatLayout: FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Sizes are in dp. The base class uses only the first value, as the slide width.
     */
    abstract fun getViewSize(): Pair<Int,Int>
    abstract fun bindFloat(model: BaseFloat?,block:()->Unit)
    fun loadBackground(view: View,backFrameUrl: String?,block:()->Unit){
        // When the activity is not alive, no load, block or slide happens.
        if (ContextUtils.isActivityAlive(context)){
            val size = getViewSize()
            Glide.with(context)
                .load(backFrameUrl)
                .into(BackgroundLoadTarget(view,block,this,size))
        }

    }

    /**
     * The resource goes into the image when the view is an ImageView, otherwise into its
     * background.
     */
    private class BackgroundLoadTarget(
        private val view: View,
        private val block: () -> Unit,
        private val layout: BaseFloatLayout,
        private val viewSize: Pair<Int, Int>
    ): CustomTarget<Drawable>(){
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed load runs neither the block nor the slide.
            RongImManager.setNextLiveEnabled(false)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            if (view is ImageView){
                view.setImageDrawable(resource)
            }else{
                view.background=resource
            }
            block()
            // The layout itself is animated here, so its parent must give it
            // FrameLayout.LayoutParams for the cast in startSlideAnimation to succeed.
            layout.startSlideAnimation(layout,viewSize.first)
        }
    }

    /**
     * Replaced on each startSlideAnimation call and read by AnimationEndListener, so it is only
     * set once a slide has started.
     */
    private lateinit var mAnimatorSet: AnimatorSet
    //播放动画进入以及退出
    fun startSlideAnimation(contentView: View, viewWith: Int){
        mAnimatorSet=AnimatorSet()
        // viewWith is in dp. For example, 375 dp at density 2 gives 750 px. On a 1080 px screen,
        // anim1 runs the margin from 1080 to 165 to center the view. After a 3500 ms hold, anim2
        // runs it to -750, so the view fully leaves the other edge.
        val dp=DensityUtil.dip2px(context,viewWith.toFloat())
        val screenWidth = ScreenUtils.getScreenWidth()
        val layoutParams = contentView.layoutParams as LayoutParams
        val anim1=ValueAnimator.ofInt(screenWidth,(screenWidth-dp)/2)
        anim1.setDuration(200)
        val anim2=ValueAnimator.ofInt((screenWidth-dp)/2,-dp)
        anim2.setDuration(200)
        anim2.setStartDelay(3500)
        mAnimatorSet.play(anim1).before(anim2)
        // Right-to-left locales animate the right margin instead, which mirrors the slide
        // direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==  ViewCompat.LAYOUT_DIRECTION_RTL){
            anim1.addUpdateListener { layoutParams.applyRightMargin(contentView,it) }
            anim2.addUpdateListener {layoutParams.applyRightMarginOut(contentView,it)  }
        }else{
            anim1.addUpdateListener { layoutParams.applyLeftMargin(contentView,it) }
            anim2.addUpdateListener {layoutParams.applyLeftMarginOut(contentView,it)  }

        }
        contentView.layoutParams=layoutParams
        mAnimatorSet.interpolator= LinearInterpolator()
        mAnimatorSet.start()
        mAnimatorSet.addListener(AnimationEndListener(contentView,this))
    }

    /**
     * Each helper writes the animated value into one margin and zeroes the other so no leftover
     * margin offsets the view. It then reassigns layoutParams to request a new layout.
     */
    private fun LayoutParams.applyRightMargin(contentView: View,anim1: ValueAnimator){
        rightMargin=anim1.animatedValue as Int
        leftMargin=0
        contentView.layoutParams=this
    }
    private fun LayoutParams.applyRightMarginOut(contentView: View,anim1: ValueAnimator){
        rightMargin=anim1.animatedValue as Int
        leftMargin=0
        contentView.layoutParams=this
    }
    private fun LayoutParams.applyLeftMargin(contentView: View,anim1: ValueAnimator){
        leftMargin=anim1.animatedValue as Int
        rightMargin=0
        contentView.layoutParams=this
    }
    private fun LayoutParams.applyLeftMarginOut(contentView: View,anim1: ValueAnimator){
        leftMargin=anim1.animatedValue as Int
        rightMargin=0
        contentView.layoutParams=this
    }

    private class AnimationEndListener(
        private val contentView: View,
        private val layout: BaseFloatLayout
    ): AnimatorListenerAdapter(){
        override fun onAnimationEnd(animation: Animator) {
            contentView.clearAnimation()
            layout.mAnimatorSet.removeAllListeners()
            layout.mAnimatorSet.end()
            layout.mAnimatorSet.cancel()
            // Removing the layout from its parent detaches it from the window, which runs
            // onDetachedFromWindow and sends its broadcast.
            layout.parent?.let {
                (it as? ViewGroup)?.removeView(layout)
            }
            RongImManager.setNextLiveEnabled(false)
        }
    }

    override fun onDetachedFromWindow() {
        RongImManager.setNextLiveEnabled(false)
        val locIntent = Intent()
        locIntent.action= "com.mc.action.nextlive"
        LocalBroadcastManager.getInstance(context).sendBroadcast(locIntent)
        super.onDetachedFromWindow()
    }
}
