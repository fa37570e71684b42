package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.GiftAmountItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import view.adapter.BaseBindingAdapter

/**
 * Lists plain Int amounts, shown through toString, so 10 appears as "10".
 */
class NumberAdapter : BaseBindingAdapter() {

    fun bindNumber(holder: VBViewHolder, item: Int) {
        (holder.vb as GiftAmountItemBinding).amountText.text = item.toString()
    }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftAmountItemBinding =
        GiftAmountItemBinding.inflate(inflater, parent, false)

    /**
     * Items must be Int; any other type fails the cast.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        bindNumber(holder as VBViewHolder, item as Int)
    }
}
