/*
 * Image view that builds a looping four-frame AnimationDrawable from resources at construction,
 * installs it as its image and runs it. Attaching to a window restarts it, and detaching stops it.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.valsafen.common.R

class BounceAnimView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attr, defStyleAttr) {

    private val frameAnimation = AnimationDrawable()

    /**
     * Each frame lasts 200 ms, so a full four-frame cycle takes 800 ms; a resource that resolves
     * to null is skipped, which shortens the cycle.
     */
    init {
        // 添加动画帧
        ContextCompat.getDrawable(context, R.drawable.common_icon_bounce_anim_1)
            ?.let { frameAnimation.addFrame(it, 200) }
        ContextCompat.getDrawable(context, R.drawable.common_icon_bounce_anim_2)
            ?.let { frameAnimation.addFrame(it, 200) }
        ContextCompat.getDrawable(context, R.drawable.common_icon_bounce_anim_3)
            ?.let { frameAnimation.addFrame(it, 200) }
        ContextCompat.getDrawable(context, R.drawable.common_icon_bounce_anim_4)
            ?.let { frameAnimation.addFrame(it, 200) }

        frameAnimation.isOneShot = false // 循环播放
        setImageDrawable(frameAnimation)
        frameAnimation.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        frameAnimation.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because of the running check, detaching a view whose animation has already stopped does
        // nothing.
        if (frameAnimation.isRunning) {
            frameAnimation.stop()
        }
    }
}
