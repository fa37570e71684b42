/*
 * Shows a list of call fees in a fixed-size popup and reports the tapped fee to a listener. The
 * constructor builds the view and fills the list, and a tap passes the item to the listener, then
 * closes the popup.
 */
package com.valsafen.mine.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.CallFeeAdapter
import app.mine.binding.CallPricePopupBinding
import com.valsafen.common.utils.dpToPxScreen
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsafen.network.business.entity.mine.CallFeeInfo

/**
 * 展示通话价格列表的弹窗。
 */
class CallFeePopupWindow(
    context: Context,
    list: List<CallFeeInfo>) :
    PopupWindow() {

    private lateinit var adapter: CallFeeAdapter

    init {
        val binding = CallPricePopupBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // Size is fixed in dp, so a longer list scrolls inside the popup.
        width = 235f.dpToPxScreen().toInt()
        height = 123f.dpToPxScreen().toInt()
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        // Measuring with UNSPECIFIED makes the content's measured size available before the popup
        // is shown.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )

        adapter = CallFeeAdapter()
        binding.priceList.layoutManager = LinearLayoutManager(context)
        binding.priceList.adapter = adapter
        adapter.setList(list)


        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // With no listener set, a tap still dismisses the popup; position indexes the list given
        // to the constructor.
        listener?.onCallFeeSelected(adapter.getItem(position))
        dismiss()
    }

    /** 单击监听 */
    fun setListener(listener: OnCallFeeSelectedListener) {
        this.listener = listener
    }

    /** 点击回调 */
    interface OnCallFeeSelectedListener {
        fun onCallFeeSelected(callFee: CallFeeInfo)
    }

    /**
     * Stays null until setListener is called, so taps before then only dismiss.
     */
    private var listener: OnCallFeeSelectedListener? = null
}
