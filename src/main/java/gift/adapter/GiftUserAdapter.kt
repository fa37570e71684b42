/*
 * Binds GiftUser items into GiftUserItemBinding rows. Each row gets a circle-cropped avatar,
 * loaded through Glide only while the context is alive, a selection marker, and a captain badge
 * whose color depends on the team.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.widget.R
import com.valsafen.widget.model.GiftUser
import databinding.GiftUserItemBinding
import util.isContextAlive

class GiftUserAdapter : BaseBindingAdapter<GiftUser, GiftUserItemBinding >() {

    override fun convert(holder: VBViewHolder<GiftUserItemBinding>, item: GiftUser) {
        if(context.isContextAlive){
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(  com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }
        holder.vb.slected.isVisible = item.isSelected
        holder.vb.captain.isVisible = item.isCaptain
        // A teamId of 1 gets the red captain icon, and any other value gets blue. The icon is set
        // even when the badge is hidden.
        if(item.teamId == 1){
            holder.vb.captain.setImageResource(R.drawable.widget_icon_gift_user_captain_red)
        }else{
            holder.vb.captain.setImageResource(R.drawable.widget_icon_gift_user_captain_blue)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftUserItemBinding {
        return GiftUserItemBinding.inflate(inflater, parent, false)
    }
}
