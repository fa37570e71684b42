/*
 * Binds RechargeProductInfo items to inflated item views, showing the amount and a "USD "-prefixed
 * price. Highlighting always follows each item's isSelect flag. A "Select" payload only records
 * the holder's layout position in selectedPosition before the same styling is reapplied.
 */
package recharge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.RechargeProductItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import com.valsafen.pay.R
import view.adapter.BaseBindingAdapter

class RechargeProductAdapter : BaseBindingAdapter<RechargeProductInfo, RechargeProductItemBinding>() {

    /**
     * Starts at -1 and keeps that value until a "Select" payload arrives, since only the payload
     * overload of convert writes it.
     */
    @JvmField
    var selectedPosition = -1
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RechargeProductItemBinding {
        return RechargeProductItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(helper: VBViewHolder<RechargeProductItemBinding>, item: RechargeProductInfo) {
        helper.vb.amountText.text = item.amount.toString()
        helper.vb.priceText.text = "USD ".plus(item.money.formatTwoDecimals())
        updateSelectionState(helper, item)
    }

    override fun convert(helper: VBViewHolder<RechargeProductItemBinding>, item: RechargeProductInfo, payloads: MutableList<Any>) {
        super.convert(helper, item, payloads)
        // An empty payload list returns here, so this overload then changes neither
        // selectedPosition nor the styling.
        if (payloads.isNullOrEmpty()) return
        // A "Select" payload marks this holder's position as the selected one
        for (payload in payloads) {
            // Payloads other than the string "Select" are ignored, and repeated "Select" payloads
            // just store the same position again.
            when (payload) {
                "Select" -> selectedPosition = helper.layoutPosition
            }
        }
        // Runs whether or not a "Select" payload was found, and reads item.isSelect, not
        // selectedPosition.
        updateSelectionState(helper, item)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Sets the row's selected state and switches both texts between the two pay colors, driven
     * only by info.isSelect.
     */
    fun updateSelectionState(helper: VBViewHolder<RechargeProductItemBinding>, info: RechargeProductInfo) {
        if (info.isSelect) {
            helper.vb.itemLayout.isSelected = true
            helper.vb.amountText.setTextColor(ContextCompat.getColor(context, R.color.pay_color_2361FF))
            helper.vb.priceText.setTextColor(ContextCompat.getColor(context, R.color.pay_color_2361FF))

        } else {
            helper.vb.itemLayout.isSelected = false
            helper.vb.amountText.setTextColor(ContextCompat.getColor(context, R.color.pay_color_333333))
            helper.vb.priceText.setTextColor(ContextCompat.getColor(context, R.color.pay_color_333333))

        }
    }
}
