/*
 * Shows duration packages with days, a recommend badge and a price, and styles the selected one
 * with an alternate background and text color. A full bind applies the item's isSelect flag and,
 * while nothing has been recorded yet, stores the position of the first selected row. A "Select"
 * payload overwrites that position with the row being bound.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import mine.binding.PropSetMealItemBinding
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.PropSetMeal
import text.format.formatTwoDecimals

class PropSetMealAdapter : BaseBindingAdapter<PropSetMeal, PropSetMealItemBinding>() {

    /**
     * Readable outside but set only inside this class; -1 means no selected row has been seen.
     */
    var selectedPosition = -1
        private set

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PropSetMealItemBinding {
        return PropSetMealItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<PropSetMealItemBinding>,
        item: PropSetMeal
    ) {
        holder.vb.daysText.text = "${item.days} day"
        holder.vb.recommendImage.isVisible = item.recommend == 1
        holder.vb.priceText.text = item.amount.formatTwoDecimals()
        updateSelectState(holder.vb, item.isSelect)
        // Only the first selected item bound while the value is still -1 is recorded. If rows 2
        // and 4 both have isSelect true and bind in that order, the value stays 2.
        if (item.isSelect && selectedPosition == -1) {
            selectedPosition = holder.layoutPosition
        }
    }

    override fun convert(
        holder: VBViewHolder<PropSetMealItemBinding>,
        item: PropSetMeal,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) return
        for (payload in payloads) {
            when (payload) {
                "Select" -> {
                    selectedPosition = holder.layoutPosition
                }
            }
        }
        updateSelectState(holder.vb, item.isSelect)
    }

    /**
     * Both the background and the colors are set on every call, so a recycled holder never keeps
     * the previous item's styling.
     */
    fun updateSelectState(binding: PropSetMealItemBinding, selected: Boolean) {
        binding.bgImage.setImageResource(
            if (selected) R.drawable.mine_item_prop_set_meal_bg_2
            else R.drawable.mine_item_prop_set_meal_bg_1
        )
        val color =
            if (selected) context.getColor(R.color.mine_color_DF6C00)
            else context.getColor(R.color.mine_color_333333)
        binding.daysText.setTextColor(color)
        binding.priceText.setTextColor(color)
    }
}
