package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.GiftAmountItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.widget.model.GiftUserGroup
import view.adapter.BaseBindingAdapter

/**
 * Reuses the amount item layout to show each group's groupName instead of a number.
 */
class GiftUserGroupAdapter : BaseBindingAdapter() {

    fun bindGiftUserGroup(holder: VBViewHolder, item: GiftUserGroup) {
        (holder.vb as GiftAmountItemBinding).amountText.text = item.groupName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftAmountItemBinding =
        GiftAmountItemBinding.inflate(inflater, parent, false)

    /**
     * Items must be GiftUserGroup; other types fail the cast.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        bindGiftUserGroup(holder as VBViewHolder, item as GiftUserGroup)
    }
}
