/*
 * Lists special seat prices and passes the tapped SpecialSeatPriceInfo to an optional listener
 * before closing. Its content is inflated and measured once in the constructor, so showAbove can
 * place it using the stored height.
 */
package com.valsafen.widget.gift

import ui.gift.adapter.SpecialSeatAdapter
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
import com.valsafen.network.business.entity.chatroom.SpecialSeatPriceInfo
import com.valsafen.widget.R

/**
 * 座位价格选择弹窗（SpecialSeatPriceInfo 列表）
 */
class SeatsPricePopup(
    context: Context,
    countList: List<SpecialSeatPriceInfo>,
    private val anchorY: Int
) : PopupWindow() {

    private val recyclerView: RecyclerView
    private val adapter: SpecialSeatAdapter
    private var listener: OnSeatPriceSelectedListener? = null

    private var popupWidth = 0 // 初始化时测量，后续固定
    private var popupHeight = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View = inflater.inflate(R.layout.widget_pop_seats_price, null)
        setContentView(contentView)

        // The width is fixed at 111dp and the height wraps; the transparent background and outside
        // touch let a tap outside dismiss the popup.
        width = ContextUtils.dpToPxScreen(111f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        recyclerView = contentView.findViewById(R.id.live_rv_gift_amount)
        adapter = SpecialSeatAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(countList)
        // The item is read from countList as passed to the constructor; with no listener set, a
        // tap only closes the popup.
        adapter.setOnItemClickListener { _, _, pos ->
            listener?.onSeatPriceSelected(countList[pos])
            dismiss()
        }

        // 一次性测量，后续复用
        contentView.measure(0, 0)
        popupHeight = contentView.measuredHeight
        popupWidth = contentView.measuredWidth
    }

    fun setSeatPriceSelectedListener(listener: OnSeatPriceSelectedListener) {
        this.listener = listener
    }

    /** 在 anchor 上方显示 */
    fun showAbove(anchor: View) {
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        // x is the anchor's centre shifted 50dp left, while y is a fixed 230dp minus the popup
        // height, whatever the anchor's vertical position; e.g. at density 3 with height 450, y =
        // 690 - 450 = 240.
        val x = loc[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(50f).toInt()
        val y = ContextUtils.dpToPxScreen(230f).toInt() - popupHeight
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    interface OnSeatPriceSelectedListener {
        fun onSeatPriceSelected(price: SpecialSeatPriceInfo)
    }
}
