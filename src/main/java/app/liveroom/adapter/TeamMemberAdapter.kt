/*
 * Binds team members to result rows that show nickname, pk score and a round avatar.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LiveItemResultBlueBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import view.adapter.BaseBindingAdapter

class TeamMemberAdapter : BaseBindingAdapter<TeamMemberInfo, LiveItemResultBlueBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemResultBlueBinding {
        return LiveItemResultBlueBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemResultBlueBinding>, item: TeamMemberInfo) {
        holder.vb.nameText.setText(item.nickName)
        // The string template hands setText text; an Int passed to TextView.setText would be read
        // as a string resource id.
        holder.vb.valueText.setText("${item.pkNum}")
        // The avatar loads only while the activity is alive, with a placeholder shown until it
        // arrives.
        if (context.isActivityAlive()){
            Glide.with(context).load(item.avatar).placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar).circleCrop().into(holder.vb.avatar)
        }
    }
}
