/*
 * A FrameLayout that inflates the gender-age binding into itself from each constructor.
 * setGenderAndAge writes the age as the root's text and picks the root's background from the
 * gender code.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import binding.GenderAgeBinding
import com.valsafen.common.R

/**
 * 性别与年龄的Widget
 */
class GenderWithAgeView : FrameLayout {
    /**
     * Assigned in every constructor, so it is ready once construction returns.
     */
    lateinit var viewBinding: GenderAgeBinding
    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding(context)
    }

    /**
     * 初始化Binding
     */
    private fun initBinding(context: Context) {
        // Passing this view as parent with attachToRoot true adds the inflated layout as its
        // child.
        viewBinding = GenderAgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 设置性别与年龄
     * @param gender 2：女，其他为男
     */
    fun setGenderAndAge(gender: String, age: Int) {
        viewBinding.root.text = age.toString()
        // Only the exact string "2" matches: setGenderAndAge("2", 25) shows "25" on the girl
        // background, while an empty or unknown code falls to the boy background.
        if (gender == "2") {
            viewBinding.root.setBackgroundResource(R.drawable.common_bg_girl)
        } else {
            viewBinding.root.setBackgroundResource(R.drawable.common_bg_boy)
        }
    }
}
