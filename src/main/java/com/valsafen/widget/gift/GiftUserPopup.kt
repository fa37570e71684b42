/*
 * Shows a narrow dropdown of GiftUserGroup entries and reports which one is tapped. The
 * constructor fills the adapter from countList and measures the content once, so showAtAnchor can
 * place the window. A click looks up the group in that same list by position, notifies the
 * listener if one is set, then dismisses. The listener is read at tap time, so setListener may
 * come before or after showing.
 */
package com.valsafen.widget.gift

import ui.gift.adapter.GiftUserGroupAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.widget.R
import com.valsafen.widget.model.GiftUserGroup
import com.valsafen.common.utils.ContextUtils

class GiftUserPopup(context: Context, countList: List<GiftUserGroup>, parentHeight: Int) : PopupWindow() {
    private val parentHeight: Int
    private val recyclerView: RecyclerView
    private val adapter: GiftUserGroupAdapter
    private var listener: GiftUserListener? = null
    private var contentHeight = 0
    private var contentWidth = 0

    init {
        this.parentHeight = parentHeight

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.widget_pop_gift_amount, null)
        setContentView(contentView)

        // The fixed 55dp width lines up with the 30dp offset in showAtAnchor, which is about half
        // of it.
        width = ContextUtils.dpToPxScreen(55f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // Being focusable and allowing outside touches lets a tap outside the window close it.
        setFocusable(true)
        isOutsideTouchable = true

        // 初始化用户组列表 RecyclerView
        recyclerView = contentView.findViewById(R.id.live_rv_gift_amount)
        adapter = GiftUserGroupAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(countList)

        // 设置条目点击事件监听器
        adapter.setOnItemClickListener { _, _, position ->
            if (listener != null) {
                // The position indexes countList directly, so it relies on the adapter holding
                // that same list in the same order.
                listener!!.onUserGroupSelected(countList[position])
            }
            dismiss()
        }

        // 预测量
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measuring with UNSPECIFIED gives the natural size before showing, since the height is
        // WRAP_CONTENT.
        contentHeight = contentView.measuredHeight
        contentWidth = contentView.measuredWidth
    }

    fun showAtAnchor(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // The y value is absolute on screen, not tied to the anchor: if 120dp is 360px and the
        // content is 300px, y is 60.
        val y = ContextUtils.dpToPxScreen(120f).toInt() - contentHeight
        // The anchor's centre x minus 30dp roughly centres the 55dp-wide window horizontally on
        // the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(30f).toInt(), y)
    }

    fun setListener(listener: GiftUserListener) {
        this.listener = listener
    }

    interface GiftUserListener {
        fun onUserGroupSelected(group: GiftUserGroup?)
    }
}
