/*
 * Binds a team member grid cell with the name, the PK count as text and a circular avatar. The
 * avatar loads only while the context is alive.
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
import live.binding.TeamMemberGridItemBinding

class TeamMemberGridAdapter : BaseBindingAdapter<TeamMemberInfo, TeamMemberGridItemBinding>() {
    override fun convert(
        holder: VBViewHolder<TeamMemberGridItemBinding>,
        item: TeamMemberInfo
    ) {
        holder.vb.nameText.text = item.nickName
        // pkNum is converted to a String first, because setText with an Int would be read as a
        // string resource id and fail to resolve.
        holder.vb.pkNumText.text = item.pkNum.toString()
        // The avatar is skipped for a context that is no longer alive, so Glide never loads into a
        // finished screen.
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
    ): TeamMemberGridItemBinding {
        return TeamMemberGridItemBinding.inflate(inflater, parent, false)
    }
}
