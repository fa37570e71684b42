/*
 * A horizontal row that inflates a hint text and an open label from one layout and adds that
 * layout as its only child. After the normal measure pass, it measures both texts again at their
 * natural widths. If together they are wider than the row, the hint is measured again at exactly
 * the width left over, so the label keeps its natural size.
 */
package com.valsafen.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.valsafen.message.R

class NoticeView : LinearLayout {

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private lateinit var hintView: TextView
    lateinit var openNoticeView: TextView

    fun initView() {
        orientation = HORIZONTAL
        val view =
            LayoutInflater.from(context).inflate(R.layout.message_layout_notice_view, this, false)
        hintView = view.findViewById(R.id.message_cs_hint_open_notice)
        openNoticeView = view.findViewById(R.id.message_cs_tv_open)
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The raw UNSPECIFIED mode is passed as the whole spec, so each text reports the width its
        // content wants and is not held to the row's width.
        hintView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        openNoticeView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val hintWidth = hintView.measuredWidth
        val tvWidth = openNoticeView.measuredWidth
        // For example, a 300px row with a 120px label leaves 180px for the hint.
        val hintAvailableWidth = measuredWidth - tvWidth
        // When both don't fit, shrink the hint so the open button keeps its full width
        if (hintWidth + tvWidth > measuredWidth) {
            hintView.measure(
                MeasureSpec.makeMeasureSpec(hintAvailableWidth, MeasureSpec.EXACTLY),
                MeasureSpec.UNSPECIFIED
            )
        }
    }
}
