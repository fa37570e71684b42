/*
 * Shows a ranking headwear over a user's avatar: the avatar URL is loaded into a round image with
 * Glide, and an integer type picks one of four sets of left, middle and right drawables. The left
 * and right images can swing back and forth by rotating between 0 and minus or plus 10 degrees,
 * driven by one AnimatorSet held in a field. startAnimation builds that set lazily and starts it
 * once, pause and resume act on it only while it is running or paused, and stopAnimation drops it
 * so the next start builds a fresh one.
 */
package com.valsafen.main.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.main.binding.RankTop1HeadwearBinding
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
class RankingHeadwearView : FrameLayout {

    /**
     * Set by inflateBinding from every constructor, so it is initialised before any other method
     * can be called.
     */
    lateinit var mViewBinding : RankTop1HeadwearBinding

    /**
     * Null until startAnimation first runs and again after stopAnimation; a null value is what
     * makes startAnimation create new animators.
     */
    private var animatorSet : AnimatorSet? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    private fun getDisplayPxWidth(): Int {
        // Uses the application's display metrics rather than this view's size, so the value is the
        // full screen width in pixels.
        val displayMetrics = Utils.getApp().resources.displayMetrics
        return displayMetrics.widthPixels
    }

    /**
     * 停止 awards 里左右各弹的动画
     */
    fun stopAnimation() {
        animatorSet?.end()        // 立即终止到结束状态
        animatorSet?.cancel()    // 取消动画
        // Clearing the field makes the next startAnimation create new animators instead of
        // restarting this set.
        animatorSet = null
    }

    /**
     * 初始化 viewBinding
     * 永远都只构造一个 不用判空 这样后面方便使用。
     */
    fun inflateBinding(context: Context) {
        // The layout is attached as a child of this FrameLayout, so calling this again would add a
        // second copy and replace the binding.
        mViewBinding = RankTop1HeadwearBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 显示头顶排行榜
     */
    fun showHeadwear(type:Int,avatar:String?){
        // 这里先加载头像
        if (ContextUtils.isActivityAlive(context)){
            // Skipped when ContextUtils.isActivityAlive reports false, which leaves the previous
            // avatar in place; CenterCrop then CircleCrop makes the result round.
            Glide.with(this)
                .load(avatar)
                .skipMemoryCache(false)
                .transform(CenterCrop(), CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mViewBinding.topAvatar)
        }
        // Any type other than 1 to 4 leaves the three headwear images as an earlier call set them.
        when(type){
            1->{
                setHeadwearImages(
                    R.drawable.main_head_wear_rich_left,
                    R.drawable.main_head_wear_rich,
                    R.drawable.main_head_wear_rich_right
                )
            }
            2->{
                setHeadwearImages(
                    R.drawable.main_head_wear_charm_left,
                    R.drawable.main_head_wear_charm,
                    R.drawable.main_head_wear_charm_right
                )
            }
            3->{
                setHeadwearImages(
                    R.drawable.main_head_wear_live_left,
                    R.drawable.main_head_wear_live,
                    R.drawable.main_head_wear_live_right
                )
            }
            4->{
                setHeadwearImages(
                    R.drawable.main_head_wear_family_left,
                    R.drawable.main_head_wear_family,
                    R.drawable.main_head_wear_family_right
                )
            }
        }

    }

    fun pauseAnimation() {
        animatorSet?.let { animatorSet->
            if (animatorSet.isRunning) {
                animatorSet?.pause()        // 只暂停
            }
        }
    }

    /**
     * 继续 awards 里左右各弹的动画 只有调用了 pause
     */
    fun resumeAnimation() {
        animatorSet?.let { animatorSet->
            if (animatorSet.isPaused) {
                animatorSet?.resume()        // 只恢复
            }
        }
    }

    /**
     * 设置头顶排行榜的3个icon
     * @param leftRes 左图标
     * @param middleRes 中图标
     * @param rightRes 右图标
     */
    fun setHeadwearImages(leftRes: Int, middleRes: Int, rightRes: Int) {
        mViewBinding.topHeadwearLeft.setImageResource(leftRes)
        mViewBinding.topHeadwear.setImageResource(middleRes)
        mViewBinding.topHeadwearRight.setImageResource(rightRes)
    }

    /**
     *  启动左右两侧小看板 awards 的弹跳动画。
     */
    fun startAnimation() {
        // Animators and pivots are set up only when no set exists, so repeated calls reuse the
        // same set.
        if (animatorSet == null ) {
            // —— 1. 左侧 awards 轻微向左下“抬起”弹跳
            val animatorLeft = ObjectAnimator.ofFloat(
                mViewBinding.topHeadwearLeft, // 左侧 ImageView
                "rotation",
                0f, -10f
            )
            // Both side images pivot around half the screen width, measured from each image's own
            // left edge, for example 540 px on a 1080 px wide display.
            val offsetX = getDisplayPxWidth() / 2f
            mViewBinding.topHeadwearLeft.pivotX =offsetX

            mViewBinding.topHeadwearLeft.pivotY = 112.5f

            animatorLeft.apply {
                duration = 1_000L                   // 单次弹跳耗时
                interpolator = LinearInterpolator()
                // Infinite repeat with REVERSE swings the image from 0 to -10 degrees and back,
                // each leg taking one second.
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE // REVERSE: 播放到终点后再反向播放
            }

            // —— 2. 右侧 awards 轻微向右“抬起”弹跳
            val animatorRight = ObjectAnimator.ofFloat(
                mViewBinding.topHeadwearRight,
                "rotation",
                0f, 10f
            )
            mViewBinding.topHeadwearRight.pivotX = offsetX

            mViewBinding.topHeadwearRight.pivotY = 112.5f
            animatorRight.apply {
                duration = 1_000L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
            }

            // —— 3. 两个弹跳同时执行
            animatorSet = AnimatorSet().apply {
                // Keeping both animators in one set lets pause, resume and stop act on the two
                // sides together.
                playTogether(animatorLeft, animatorRight)
            }
        }
        // 确保只启动一次
        if (animatorSet?.isStarted == true){
            // isStarted stays true while the set is paused, so a call during a pause returns here
            // without resuming it; resumeAnimation does that instead.
            return
        }
        // 启动
        animatorSet?.start()
    }

}
