/*
 * Binds a PKFriends row with its nickname, labels and avatar, plus a PK button. The button's
 * visibility follows boolLive, and its enabled state, text and background follow boolPkNow.
 * PkHistoryAdapter uses the same row layout.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.PKFriends
import live.binding.PkFriendsItemBinding

class PkFriendAdapter : BaseBindingAdapter<PKFriends, PkFriendsItemBinding>() {
    override fun convert(
        holder: VBViewHolder<PkFriendsItemBinding>,
        item: PKFriends
    ) {
        holder.vb.pkNameText.text = item.nickName
        holder.vb.liveLabelPk.setLabels(item.labelList)
        // The avatar load is skipped once the context is no longer alive, so Glide is never
        // started for a finished screen.
        if(isContextAlive(context)){
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }
        // The button shows only while the friend is live. Its state is still set below, so it is
        // already correct if the view is later reused for a live friend.
        if (item.boolLive) {
            holder.vb.pkStartText.visibility = View.VISIBLE
        } else {
            holder.vb.pkStartText.visibility = View.GONE
        }
        // A friend already in a PK gets a disabled button with the in-PK text and the greyed
        // background. Both branches set text and background, so a recycled row never keeps the
        // other state.
        holder.vb.pkStartText.isEnabled = !(item.boolPkNow)
        if (item.boolPkNow) {
            holder.vb.pkStartText.setText(LiveroomR.string.live_pk_in)
            holder.vb.pkStartText.setBackgroundResource(LiveroomR.drawable.live_shape_bg_button_unenable)
        } else {
            holder.vb.pkStartText.text = "PK"
            holder.vb.pkStartText.setBackgroundResource(R.drawable.bg_shape_button_main_round15)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): PkFriendsItemBinding {
        return PkFriendsItemBinding.inflate(inflater, parent, false)
    }
}
