/*
 * Inflates its binding into itself from every constructor. bindProxy then loads the icon with
 * Glide and sets the text, marking the text view selected.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils

import databinding.DynamicVideoDetailBinding

/**
 * 充值代理
 */
class RechargeProxyView : FrameLayout {

    private lateinit var viewBinding: DynamicVideoDetailBinding

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        viewBinding = DynamicVideoDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindProxy(proxyIconUrl:String?,proxyText:String?){
        // Glide loading is skipped when ContextUtils reports the activity as not alive, but the
        // text is still set.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(proxyIconUrl).into(viewBinding.ivProxyIcon)
        }
        viewBinding.tvProxyText.isSelected=true
        viewBinding.tvProxyText.text = proxyText
    }
}
