/*
 * Binds each RechargeProductInfo to a recharge option showing the diamond amount, the price
 * prefixed with "USD", and a bonus line when the product offers one.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.network.business.entity.mine.RechargeProductInfo
import mine.binding.RechargeItemBinding
import view.adapter.BaseBindingAdapter

class RechargeProductProvider : BaseBindingAdapter<RechargeProductInfo, RechargeItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): RechargeItemBinding {
        return RechargeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<RechargeItemBinding>, item: RechargeProductInfo,
    ) {
        holder.vb.mineTvRechargeDiamond.text = item.amount.toString()
        holder.vb.mineTvRechargePrice.text = "USD ${item.money.formatTwoDecimals()}"
        // The bonus line shows only when presentAmount is above 0; for example, 50 shows "+50".
        // Zero or a negative value hides it with GONE, so a recycled view drops an old bonus.
        if (item.presentAmount > 0) {
            holder.vb.mineTvRechargeDiamondGive.visibility = View.VISIBLE
            holder.vb.mineTvRechargeDiamondGive.text = "+${item.presentAmount}"
        } else {
            holder.vb.mineTvRechargeDiamondGive.visibility = View.GONE
        }
    }
}
