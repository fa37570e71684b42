/*
 * A RecyclerView whose bottom fading edge strength is always zero, so only the top edge can fade.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getBottomFadingEdgeStrength(): Float {
        return 0.0F
    }
}
