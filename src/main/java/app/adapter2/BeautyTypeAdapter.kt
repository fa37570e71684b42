/*
 * Fills one row of the beauty-option list from a BeautyTypeModel by showing its icon, name and
 * value as a percentage. A selected item gets the highlight text colour and a visible indicator;
 * other items get grey text and a hidden indicator.
 */
package app.adapter2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.lib.live.model.BeautyTypeModel
import app.databinding.BeautyItemBinding
import view.adapter.BaseBindingAdapter

class BeautyTypeAdapter : BaseBindingAdapter<BeautyTypeModel, BeautyItemBinding>() {


    override fun convert(holder: VBViewHolder<BeautyItemBinding>, item: BeautyTypeModel) {
        holder.vb2.ivIcon.setImageResource(item.icon)
        holder.vb2.tvName.text = item.name
        // Both branches set the colour and the visibility, so a row that is bound again never
        // keeps the look of the item it showed before.
        if (item.isSelected) {
            holder.vb2.tvName.setTextColor(Color.parseColor("#50D6FF"))
            holder.vb2.selectedIndicator.visibility = View.VISIBLE
        } else {
            holder.vb2.tvName.setTextColor(Color.parseColor("#cccccc"))
            holder.vb2.selectedIndicator.visibility = View.GONE
        }
        holder.vb2.tvValue.isSelected = item.isSelected
        // The value is a fraction that is scaled and then truncated, so 0.456 shows as "45%".
        holder.vb2.tvValue.text = (item.value * 100).toInt().toString()+"%"
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BeautyItemBinding {
        return BeautyItemBinding.inflate(inflater, parent,false)
    }
}
