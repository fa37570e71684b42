/*
 * Lists mic users, with host fixed at construction. bind toggles the status text against the host
 * tag, loads the avatar, sets name, gender and labels, then fills the status and action button
 * from micSeat.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.MicUser
import live.binding.MicUserItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter

/**
 *麦位用户列表适配器
 */
class MicUserAdapter(val host: Boolean) : BaseBindingAdapter<MicUser, MicUserItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MicUserItemBinding =
        MicUserItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<MicUserItemBinding>, item: MicUser) {
        // When host is true the status text is hidden and the host tag shown; when false the
        // reverse holds.
        holder.vb.tvItemMicStatus.visibility = if (host) View.GONE else View.VISIBLE
        holder.vb.ivItemMicHostTag.visibility = if (host) View.VISIBLE else View.GONE
        if (isContextAlive(getActivity())) {
            Glide.with(getActivity())
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.ivItemMicAvatar)
        }
        holder.vb.tvItemMicNickName.text = item.nickName
        // setGender takes a string, so gender is converted with toString().
        holder.vb.viewItemMicGender.setGender(item.gender.toString())
        holder.vb.liveLabelItemMic.setLabels(item.labels)
        // micSeat 0 shows the queue status, the hint and the live_mic_lianmai action on a blue
        // background; any other value shows the live_mic_ing status, hides the hint and offers
        // live_mic_finish_lianmai on pink.
        if (item.micSeat == 0) {
            holder.vb.tvItemMicStatus.text = getActivity().getString(com.valsafen.liveroom.R.string.live_mic_queue)
            holder.vb.tvItemMicHint.visibility = View.VISIBLE
            holder.vb.tvItemMicAction.text = getActivity().getString(com.valsafen.liveroom.R.string.live_mic_lianmai)
            holder.vb.tvItemMicAction.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_blue15)

        } else{
            holder.vb.tvItemMicStatus.text = getActivity().getString(com.valsafen.liveroom.R.string.live_mic_ing)
            holder.vb.tvItemMicHint.visibility = View.GONE
            holder.vb.tvItemMicAction.text = getActivity().getString(com.valsafen.liveroom.R.string.live_mic_finish_lianmai)
            holder.vb.tvItemMicAction.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_pink15)

        }
    }

}
