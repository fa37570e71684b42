/*
 * Binds LiveLabel items into ItemLiveLabelBinding rows that show the label name, using the same
 * inflate-then-convert path as the other adapters in this package.
 */
package app.party.room

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.call.R.drawable
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.LiveLabel
import ui.binding.ItemLiveLabelBinding
import view.adapter.BaseBindingAdapter

class LiveLabelAdapter: BaseBindingAdapter<LiveLabel, ItemLiveLabelBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveLabelBinding {
        return ItemLiveLabelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ItemLiveLabelBinding>, item: LiveLabel) {
        bindLiveLabel(holder, item)
    }

    private fun bindLiveLabel(holder: VBViewHolder<ItemLiveLabelBinding>, item: LiveLabel) {
        holder.vb.labelText.text = item.labelName
        // isSelected picks between the same selected and unselected drawables that the party
        // country list uses, so both lists share one look.
        if (item.isSelected) {
            holder.vb.container.setBackgroundResource(drawable.party_bg_shape_country_selected)
        } else {
            holder.vb.container.setBackgroundResource(drawable.party_bg_shape_country_unselected)
        }
    }
}
