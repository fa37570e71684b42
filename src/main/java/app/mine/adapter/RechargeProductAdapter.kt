/*
 * Binds recharge products, showing the diamond amount and a USD price, plus a tag and a "+bonus"
 * label for items that carry a bonus.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.mine.binding.RechargeItemBinding
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import text.format.formatTwoDecimals

class RechargeProductAdapter : BaseBindingAdapter<RechargeProductInfo, RechargeItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RechargeItemBinding {
        return RechargeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RechargeItemBinding>, item: RechargeProductInfo) {
        holder.vb.diamondText.text = item.amount.toString()
        holder.vb.priceText.text = "USD ${item.money.formatTwoDecimals()}"
        // A presentAmount of 0 or below hides both the tag and the bonus text, while 20 shows the
        // tag and "+20". Both branches set visibility because a recycled row may carry the
        // previous item's state.
        if (item.presentAmount > 0) {
            holder.vb.newTagIcon.isVisible = true
            holder.vb.diamondGiveText.isVisible = true
            holder.vb.diamondGiveText.text = "+${item.presentAmount}"
        } else {
            holder.vb.newTagIcon.isVisible = false
            holder.vb.diamondGiveText.isVisible = false
        }
    }
}
