/*
 * Binds each PropSetMeal to a package option showing its day count, recommend badge and price.
 * When VIP pricing applies, the VIP amount becomes the main price and the regular amount is shown
 * struck through. updateSelectState swaps the background and the text colour by selection. The
 * full bind records the first selected item's position in selectedPosition, and a later payload
 * bind carrying "Select" moves it to that holder's position.
 */
package app.mine.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.PropSetMeal
import mine.binding.PropSetMealItemBinding
import view.adapter.BaseBindingAdapter

class PropSetMealProvider : BaseBindingAdapter<PropSetMeal, PropSetMealItemBinding>() {

    /**
     * Stays -1 until a selected item is bound. Only this class can change it, so callers can read
     * it to find the position that holds the selection.
     */
    var selectedPosition = -1
        private set
    /**
     * When true, every item shows only its regular amount, even if vipAmount is set.
     */
    var hideVipPrice = false

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): PropSetMealItemBinding {
        return PropSetMealItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<PropSetMealItemBinding>,
        item: PropSetMeal,
    ) {
        holder.vb.daysText.text = "${item.days} day"
        holder.vb.recommendImage.visibility = if (item.recommend == 1) View.VISIBLE else View.GONE
        // vipText is reset to GONE first so a recycled view does not keep it; the branch below
        // turns it back on only for VIP pricing.
        holder.vb.vipText.visibility = View.GONE
        // VIP pricing needs hideVipPrice false and a vipAmount that is neither null nor 0.0. For
        // example, vipAmount 8.0 with amount 10.0 puts the formatted 8.0 in priceText and the
        // formatted 10.0, struck through, in oldPriceText.
        if (!hideVipPrice && item.vipAmount != null && item.vipAmount != 0.toDouble()) {
            holder.vb.vipText.visibility = View.VISIBLE
            holder.vb.priceText.text = item.vipAmount!!.formatTwoDecimals()
            holder.vb.oldPriceText.visibility = View.VISIBLE
            holder.vb.oldPriceText.text = item.amount.formatTwoDecimals()
            holder.vb.oldPriceText.paintFlags = holder.vb.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.vb.priceText.text = item.amount.formatTwoDecimals()
            // The strike-through flag set in the VIP branch is never cleared, but the old price
            // view is hidden here, so the flag does not show.
            holder.vb.oldPriceText.visibility = View.GONE
        }
        updateSelectState(holder.vb, item.isSelect)
        // Only the first selected item bound while selectedPosition is -1 claims the position;
        // later full binds of selected items leave it unchanged.
        if (item.isSelect && selectedPosition == -1) {
            selectedPosition = holder.layoutPosition
        }
    }

    override fun convert(
        holder: VBViewHolder<PropSetMealItemBinding>,
        item: PropSetMeal,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) return
        // A "Select" payload marks this item as the newly selected one
        if (payloads.firstOrNull { it == "Select" } != null) {
            selectedPosition = holder.layoutPosition
        }
        updateSelectState(holder.vb, item.isSelect)
    }

    /**
     * A selected item gets background _2 and colour mine_color_DF6C00, and an unselected item gets
     * _1 and mine_color_333333. The colour goes on the day and price text only, and the same
     * method serves both the full bind and the payload bind.
     */
    fun updateSelectState(binding: PropSetMealItemBinding, selected: Boolean) {
        binding.bgImage.setImageResource(
            if (selected) {
                R.drawable.mine_item_prop_set_meal_bg_2
            } else {
                R.drawable.mine_item_prop_set_meal_bg_1
            }
        )
        val textColor = if (selected) {
            context.getColor(R.color.mine_color_DF6C00)
        } else {
            context.getColor(R.color.mine_color_333333)
        }
        binding.daysText.setTextColor(textColor)
        binding.priceText.setTextColor(textColor)
    }

}
