/*
 * Shows each GiftUserGroup's groupName as text, reusing the GiftAmountItemBinding cell that
 * NumberAdapter also inflates, so groups and numbers share one item layout.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.GiftAmountItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.widget.model.GiftUserGroup
import view.adapter.BaseBindingAdapter

class GiftUserGroupAdapter : BaseBindingAdapter<GiftUserGroup, GiftAmountItemBinding>() {

    fun bindGiftUserGroup(holder: VBViewHolder<GiftAmountItemBinding>, item: GiftUserGroup) {
        holder.vb.amountText.text = item.groupName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftAmountItemBinding =
        GiftAmountItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<GiftAmountItemBinding>, item: GiftUserGroup) {
        bindGiftUserGroup(holder, item)
    }
}
