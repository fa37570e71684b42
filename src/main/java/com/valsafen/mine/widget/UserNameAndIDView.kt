/*
 * Lays out a name and an ID side by side from an inflated layout. onMeasure shrinks only the name
 * when both do not fit, so the ID keeps its natural width.
 */
package com.valsafen.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valsafen.mine.R

class UserNameAndIDView : LinearLayout {

    lateinit var nameView: TextView
    lateinit var idView: TextView

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        orientation = HORIZONTAL
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.mine_layout_user_name_and_id_view, this, false)
        nameView = view.findViewById(R.id.mine_tv_name)
        idView = view.findViewById(R.id.mine_tv_id)
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A spec of 0 measures both children at their natural size.
        nameView.measure(0, 0)
        idView.measure(0, 0)
        val nameViewWidth = nameView.measuredWidth
        val idViewWidth = idView.measuredWidth
        // Example: width 200, name 150, ID 80 gives 230 > 200, so the name is remeasured at
        // exactly 120.
        if (nameViewWidth + idViewWidth > measuredWidth) {
            nameView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    measuredWidth - idViewWidth,
                    View.MeasureSpec.EXACTLY
                ), 0
            )
        }
        // Height comes from the name alone.
        setMeasuredDimension(measuredWidth, nameView.measuredHeight)
    }

}
