/*
 * Shows live labels as chips whose background marks whether each one is selected. Selection is
 * read from the item's isSelected flag rather than kept in the adapter.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LiveItemLiveLabelBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.LiveLabel
import view.adapter.BaseBindingAdapter

class LiveLabelAdapter :
    BaseBindingAdapter<LiveLabel, LiveItemLiveLabelBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemLiveLabelBinding {
        return LiveItemLiveLabelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemLiveLabelBinding>, item: LiveLabel) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<LiveItemLiveLabelBinding>, item: LiveLabel) {
        holder.vb.label.text = item.labelName
        // Both branches set a background, so a recycled row always reflects the current item. To
        // change a selection, update isSelected on the item and rebind the row.
        if (item.isSelected) {
            holder.vb.label.setBackgroundResource(com.valsafen.base.R.drawable.bg_shape_button_main_round15)
        } else {
            holder.vb.label.setBackgroundResource(R.drawable.live_shape_bg_label_uncheck)
        }
    }

}
