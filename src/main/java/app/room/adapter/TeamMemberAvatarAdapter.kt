/*
 * Shows just each team member's avatar, cropped to a circle with the common placeholder, and skips
 * the load once the context is no longer alive.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import live.binding.TeamMemberAvatarItemBinding

class TeamMemberAvatarAdapter : BaseBindingAdapter<TeamMemberInfo, TeamMemberAvatarItemBinding>() {
    override fun convert(
        holder: VBViewHolder<TeamMemberAvatarItemBinding>,
        item: TeamMemberInfo
    ) {
        // When the context is not alive, the view keeps whatever image it last showed.
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.avatar)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): TeamMemberAvatarItemBinding {
        return TeamMemberAvatarItemBinding.inflate(inflater, parent, false)
    }
}
