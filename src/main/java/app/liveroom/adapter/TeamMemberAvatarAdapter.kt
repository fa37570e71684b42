/*
 * Binds team members to cells that show only a circle-cropped avatar.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.ResultTeam1ItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import view.adapter.BaseBindingAdapter

class TeamMemberAvatarAdapter : BaseBindingAdapter<TeamMemberInfo, ResultTeam1ItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ResultTeam1ItemBinding {
        return ResultTeam1ItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ResultTeam1ItemBinding>, item: TeamMemberInfo) {
        // The load is skipped once the activity is no longer alive, and the placeholder avatar
        // shows while it loads.
        if (context.isActivityAlive()){
            Glide.with(context).load(item.avatar).placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar).circleCrop().into(holder.vb.liveIvTeam1Avatar)
        }
    }
}
