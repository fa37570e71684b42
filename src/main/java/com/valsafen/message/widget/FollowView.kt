/*
 * Lays out a hint text and an action text in one horizontal row and exposes actionView so an owner
 * can attach its click handler. initView must run before measurement because onMeasure reads both
 * text views, so every constructor calls it.
 */
package com.valsafen.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.valsafen.message.R

class FollowView : LinearLayout {

    private lateinit var hintView: TextView
    lateinit var actionView: TextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        orientation = HORIZONTAL
        val root =
            LayoutInflater.from(context).inflate(R.layout.message_layout_follow_view, this, false)
        hintView = root.findViewById(R.id.message_cs_hint_follow_notice)
        actionView = root.findViewById(R.id.message_cs_tv_follow)
        addView(root)
    }

    /**
     * After the normal pass, both texts are measured at their natural size. If together they
     * overflow this row, the hint is measured again at exactly the leftover width. Example: a row
     * of 300, a hint of 250 and an action of 80 give 330 > 300, so the hint is fixed at 220.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        hintView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        actionView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val textWidth: Int = hintView.measuredWidth
        val actionWidth: Int = actionView.measuredWidth
        if (textWidth + actionWidth > measuredWidth) {
            val textParamWidthSpec = MeasureSpec.makeMeasureSpec(measuredWidth - actionWidth, MeasureSpec.EXACTLY)
            hintView.measure(textParamWidthSpec, MeasureSpec.UNSPECIFIED)
        }
    }
}
