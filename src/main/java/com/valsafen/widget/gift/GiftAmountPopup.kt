/*
 * Shows the given counts in a small vertical list and passes the tapped count to an optional
 * listener, then closes itself. The constructor inflates, sets up and measures the content once.
 * showAbove then places the popup using the stored height without measuring again. The listener
 * may be set at any time before a tap.
 */
package com.valsafen.widget.gift

import ui.gift.adapter.NumberAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.utils.ContextUtils
import com.valsafen.widget.R

/**
 * 带数字列表的 PopupWindow，统一处理宽高和定位
 */
class GiftAmountPopup(
    context: Context,
    countList: List<Int>,
    private val anchorY: Int
) : PopupWindow() {

    private val recyclerView: RecyclerView
    private val adapter: NumberAdapter
    private var countListener: OnCountSelectedListener? = null

    private var popupWidth = 0
    private var popupHeight = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            inflater.inflate(R.layout.widget_pop_gift_amount, null)
        setContentView(contentView)
        width = ContextUtils.dpToPxScreen(80f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Because the popup is focusable and outside-touchable and has a non-null background, the
        // back key or a tap outside it dismisses it.
        isFocusable = true
        isOutsideTouchable = true

        recyclerView = contentView.findViewById(R.id.live_rv_gift_amount)
        adapter = NumberAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(countList)
        // The tapped value is read from countList as passed to the constructor; with no listener
        // set, a tap only dismisses the popup.
        adapter.setOnItemClickListener { _, _, pos ->
            countListener?.onCountSelected(countList[pos])
            dismiss()
        }

        // 一次性测量，后续复用
        contentView.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED specs, so these are the content's natural size;
        // popupHeight feeds the y position in showAbove.
        popupHeight = contentView.measuredHeight
        popupWidth = contentView.measuredWidth
    }

    fun setCountSelectedListener(listener: OnCountSelectedListener) {
        this.countListener = listener
    }

    /**
     * 在 anchor 上方显示
     */
    fun showAbove(anchor: View,specialGiftShown: Boolean) {
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        // Subtracting 40dp, half of the 80dp width, centres the popup on the anchor; e.g. anchor
        // at x 100 with width 200 at density 2 gives 100 + 100 - 80 = 120.
        val x = loc[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(40f).toInt()
        val offset = if(specialGiftShown){
            95f
        }else{
            55f
        }
        // The constructor's anchorY is used, not the anchor's current position. Example: anchorY
        // 1500, height 400, specialGiftShown false at density 2 gives 1500 - 400 + 110 = 1210.
        val y = anchorY - popupHeight + ContextUtils.dpToPxScreen(offset).toInt()
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    interface OnCountSelectedListener {
        fun onCountSelected(count: Int)
    }
}
