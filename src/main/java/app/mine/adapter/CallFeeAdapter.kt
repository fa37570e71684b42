/*
 * Binds each CallFeeInfo row to a call price item view: createBinding inflates the layout without
 * attaching it to the parent, and convert fills in the price and level text.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.CallFeeInfo
import mine.binding.CallPriceItemBinding
import view.adapter.BaseBindingAdapter

class CallFeeAdapter : BaseBindingAdapter<CallFeeInfo, CallPriceItemBinding>(){

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CallPriceItemBinding {
        return CallPriceItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<CallPriceItemBinding>, item: CallFeeInfo) {
        // An amount of 30 shows as "30/Min", and level 2 shows as "Level 2".
        holder.vb.mineTvItemPrice.text = "${item.amount}/Min"
        holder.vb.mineTvItemLevel.text = "Level ${item.level}"
    }

}
