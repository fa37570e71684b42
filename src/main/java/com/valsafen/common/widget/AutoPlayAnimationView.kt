/*
 * Image view that runs its drawable as a frame animation while it is attached to a window: attach
 * starts it and detach stops it, but only when the current drawable is an AnimationDrawable. Other
 * drawables are left alone.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * 自动播放动画图片控件
 */
class AutoPlayAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private fun startAnimation() {
        val d = drawable
        if (d is AnimationDrawable) {
            d.start()
        }
    }

    private fun stopAnimation() {
        val d = drawable
        if (d is AnimationDrawable) {
            d.stop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
