/*
 * Hosts the grade layout binding: every constructor inflates it into this FrameLayout as a child,
 * and no other code here reads or changes the binding.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.GradeLayoutBinding

internal class GradeLayout : FrameLayout {
    private lateinit var binding: GradeLayoutBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        // Passing true attaches the inflated root to this layout at once, so no addView call is
        // needed.
        binding = GradeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
