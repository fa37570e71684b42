/*
 * Wraps the living-state layout binding in a LinearLayout and exposes it as a nullable public
 * field. Inflation runs at most once, guarded by the null check. It is skipped for a null context
 * or when memory runs out, which leaves binding null. On detach the binding is dropped and all
 * children are removed. Readers must null-check binding, and a reattached view stays empty because
 * only the constructors inflate.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.LivingStateLayoutBinding

class LivingStateLayout : LinearLayout {
    var binding: LivingStateLayoutBinding? = null

    constructor(context: Context?) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context?) {
        try {
            if (binding == null && context != null) {
                binding = LivingStateLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            }
        } catch (e: OutOfMemoryError) {
            // Inflation is skipped when memory runs out
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
        removeAllViews()
    }
}
