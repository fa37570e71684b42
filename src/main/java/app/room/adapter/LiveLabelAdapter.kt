/*
 * Renders LiveLabel chips whose background reflects selection: bind writes the label name and
 * picks one of two drawables from isSelected.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.LiveLabel
import live.binding.LiveLabelItemBinding
import view.adapter.BaseBindingAdapter

class LiveLabelAdapter : BaseBindingAdapter<LiveLabel, LiveLabelItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveLabelItemBinding =
        LiveLabelItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<LiveLabelItemBinding>, item: LiveLabel) {
        holder.vb.tvItemLabel.text = item.labelName
        // Both branches set a background, so a holder rebound from a selected label to an
        // unselected one does not keep the selected look.
        if (item.isSelected) {
            holder.vb.tvItemLabel.setBackgroundResource(R.drawable.bg_shape_button_main_round15)
        } else {
            holder.vb.tvItemLabel.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_create_live_content)
        }
    }

}
