/*
 * Inflates a fixed live-status layout into this LinearLayout from every constructor; there is no
 * other state or behaviour.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.UserDetailLivingStateBinding

/**
 * 用户详情-直播状态组件
 */
class UserDetailLivingStateLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }


    private fun initView(context: Context) {
        // The returned binding is not kept, so no code reaches the inflated children through this
        // class.
        UserDetailLivingStateBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
