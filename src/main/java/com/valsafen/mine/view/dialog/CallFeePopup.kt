/*
 * Shows a fixed-size popup that lists call fee options and reports the tapped one to a registered
 * listener. The constructor builds the view, sizes the window, fills the adapter from the given
 * list and wires the item click. The click handler reads the listener field only when a tap fires,
 * so setListener can be called after construction, and a tap with no listener set only dismisses
 * the popup.
 */
package com.valsafen.mine.view.dialog

import app.mine.adapter.CallFeeAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import mine.binding.CallPricePopBinding
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.network.business.entity.mine.CallFeeInfo

class CallFeePopup(context: Context, list: MutableList<CallFeeInfo>) : PopupWindow() {
    private var listener: OnFeeSelectedListener? = null
    private val adapter = CallFeeAdapter()

    init {
        val binding = CallPricePopBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = dpToPxScreen(235f).toInt()
        height = dpToPxScreen(123f).toInt()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        contentView.measure(0, 0)
        binding.priceList.layoutManager = LinearLayoutManager(context)
        binding.priceList.adapter = adapter
        adapter.setList(list)
        // The position is resolved back to its CallFeeInfo through the adapter before notifying,
        // and the popup always closes after a tap.
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onFeeSelected(adapter.getItem(position))
            dismiss()
        }
    }

    interface OnFeeSelectedListener {
        fun onFeeSelected(fee: CallFeeInfo)
    }

    fun setListener(listener: OnFeeSelectedListener) {
        this.listener = listener
    }
}
