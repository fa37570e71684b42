/*
 * Binds each BeautyTypeModel to a beauty-item row. A row shows the icon and the name. Its
 * selection state switches the name colour and shows or hides a selected marker. The value is
 * shown as a whole percentage. convert only forwards to bindData, and createBinding inflates the
 * row without attaching it to the parent.
 */
package live.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.lib.live.model.BeautyTypeModel
import live.binding.BeautyItemBinding
import view.adapter.BaseBindingAdapter

/**
 * Rows are filled by convert below.
 */
class BeautyTypeAdapter: BaseBindingAdapter<BeautyTypeModel, BeautyItemBinding>(){

    fun bindData(holder: VBViewHolder<BeautyItemBinding>, item:BeautyTypeModel){
        holder.vb2.beautyTypeIcon.setImageResource(item.icon)
        holder.vb2.typeText.text = item.name
        if (item.isSelected) {
            holder.vb2.typeText.setTextColor(Color.parseColor("#50D6FF"))
            holder.vb2.selectedText.visibility = View.VISIBLE
        } else {
            holder.vb2.typeText.setTextColor(Color.parseColor("#cccccc"))
            holder.vb2.selectedText.visibility = View.GONE
        }
        holder.vb2.valueText.isSelected = item.isSelected
        // The value is scaled by 100 and truncated by toInt, so 0.856 becomes 85 and reads "85%";
        // a negative fraction truncates toward zero.
        holder.vb2.valueText.text = (item.value * 100).toInt().toString() + "%"
    }

    override fun convert(holder: VBViewHolder<BeautyItemBinding>, item: BeautyTypeModel) {
        bindData(holder, item)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BeautyItemBinding {
        return BeautyItemBinding.inflate(inflater,parent,false)
    }
}
