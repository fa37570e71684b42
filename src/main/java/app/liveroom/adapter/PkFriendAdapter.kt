/*
 * Binds each PKFriends entry to a friend row, filling name, labels and a circle-cropped avatar,
 * then setting up the start button from two flags. The button shows only when boolLive is set.
 * When boolPkNow is set the button is disabled and shows the in-progress text on the disabled
 * background; otherwise it shows "PK" on the main background.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveItemPkFriendsBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.PKFriends
import view.adapter.BaseBindingAdapter

class PkFriendAdapter : BaseBindingAdapter<PKFriends, LiveItemPkFriendsBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemPkFriendsBinding {
        return LiveItemPkFriendsBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemPkFriendsBinding>, item: PKFriends) {
        holder.vb.nameView.text = item.nickName
        // A mutable copy of labelList is passed, so setLabels never gets the item's own list.
        holder.vb.labelLayout.setLabels(item.labelList.toMutableList(), 22,true)
        // When the activity is no longer alive the avatar request is skipped, while the name,
        // labels and button are still bound.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatarView)
        }
        if (item.boolLive){
            holder.vb.startView.visibility =View.VISIBLE
        }else{
            holder.vb.startView.visibility =View.GONE
        }
        // Enabled state, text and background all follow boolPkNow on every bind, so a recycled row
        // never keeps the previous item's disabled look.
        holder.vb.startView.isEnabled = !item.boolPkNow
        if (item.boolPkNow){
            holder.vb.startView.setText(LiveroomR.string.live_pk_in)
            holder.vb.startView.setBackgroundResource(LiveroomR.drawable.live_shape_bg_button_unenable)
        }else{
            holder.vb.startView.text = "PK"
            holder.vb.startView.setBackgroundResource(R.drawable.bg_shape_button_main_round15)
        }
    }

}
