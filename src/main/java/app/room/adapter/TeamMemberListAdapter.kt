/*
 * Binds a team member list row with the same fields as the grid cell: name, PK count and a
 * circular avatar with a placeholder. Only the row layout differs.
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
import live.binding.TeamMemberListItemBinding

class TeamMemberListAdapter : BaseBindingAdapter<TeamMemberInfo, TeamMemberListItemBinding>() {
    override fun convert(
        holder: VBViewHolder<TeamMemberListItemBinding>,
        item: TeamMemberInfo
    ) {
        holder.vb.nameText.text = item.nickName
        // Passing pkNum to setText as an Int would make it a resource id lookup, hence toString.
        holder.vb.pkNumText.text = item.pkNum.toString()
        // The avatar loads only while isContextAlive is true; otherwise the row keeps its earlier
        // image.
        if(isContextAlive(context)){
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.avatar)
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): TeamMemberListItemBinding {
        return TeamMemberListItemBinding.inflate(inflater, parent, false)
    }
}
