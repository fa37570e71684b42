/*
 * A text view that acts as a follow toggle. setIsFollow sets the text, colour and background
 * together for the followed or unfollowed state. It must be called again on each change, because
 * the view keeps no follow state of its own.
 */
package com.valsafen.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valsafen.common.R

/**
 * 关注按钮
 */
class FollowButton: AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 设置是否关注
     */
    fun setIsFollow(isFollow: Boolean) {
        if (isFollow) {
            setText(R.string.common_followed)
            setTextColor(Color.parseColor("#6F7DC0"))
            setBackgroundResource(R.drawable.common_bg_shape_btn_followed)
        } else {
            setText(R.string.common_follow)
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.common_bg_shape_btn_follow)
        }
    }
}
