/*
 * A tool tile that inflates LiveToolItemBinding into itself and sizes its root to a fifth of the
 * screen width, with setters for the main icon and an optional tag icon.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ScreenUtils

import app.liveroom.binding.LiveToolItemBinding

class LiveToolItemLayout : LinearLayout {

    /**
     * Assigned by initBinding, which each of the three constructors calls, so it is set before any
     * setter can run.
     */
    lateinit var viewBinding: LiveToolItemBinding

    constructor(
        context: Context
    ) : super(context) {
        initBinding(context)
    }

    private fun initBinding(
        context: Context,
    ) {
        val parentWidth = ScreenUtils.getScreenWidth()
        viewBinding = LiveToolItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // The width is one fifth of ScreenUtils.getScreenWidth(), e.g. 1080 gives 216. The root was attached to this
        // layout, so it already has layout params to write to.
        viewBinding.root.layoutParams.width = parentWidth / 5

    }

    fun setIcon(@DrawableRes resId: Int) {
        viewBinding.icon.setImageResource(resId)
    }

    fun setTagIcon(@DrawableRes resId: Int) {
        // The tag becomes visible only once a tag icon is given; nothing in this class hides it
        // again.
        viewBinding.tag.visibility = VISIBLE
        viewBinding.tag.setImageResource(resId)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initBinding(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }


}
