/*
 * Shows each Int from the adapter's data as its decimal text, for example 99 as 99. It uses the
 * GiftAmountItemBinding cell that GiftUserGroupAdapter also uses.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.GiftAmountItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import view.adapter.BaseBindingAdapter

class NumberAdapter : BaseBindingAdapter<Int, GiftAmountItemBinding>() {

    fun bindNumber(holder: VBViewHolder<GiftAmountItemBinding>, item: Int) {
        holder.vb.amountText.text = item.toString()
    }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftAmountItemBinding =
        GiftAmountItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<GiftAmountItemBinding>, item: Int) {
        bindNumber(holder, item)
    }
}
