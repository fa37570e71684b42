/*
 * Fills rows for a list of room users that can grow by paging, since the adapter mixes in BRVAH's
 * LoadMoreModule. Each LiveRoomUser is bound by bindUser, which branches twice on
 * mysteryManSimpleInfo. When it is present, the row shows "X" plus the mystery id, the mystery
 * avatar, the custom nickname colour and only the medal. When it is absent, the row shows the real
 * nickname, the theme colour, the user's avatar and the wealth, charm and VIP tags. The gender
 * badge is set the same way in both cases.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.chad.library.adapter.base.module.LoadMoreModule
import app.liveroom.binding.LiveItemRedPacketSelectUserBinding
import view.adapter.BaseBindingAdapter

class LiveRoomUserAdapter : BaseBindingAdapter<LiveRoomUser, LiveItemRedPacketSelectUserBinding>(),LoadMoreModule {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemRedPacketSelectUserBinding {
        return LiveItemRedPacketSelectUserBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<LiveItemRedPacketSelectUserBinding>,
        item: LiveRoomUser) {
        bindUser(holder, item)
    }

    fun bindUser(holder: VBViewHolder<LiveItemRedPacketSelectUserBinding>, liveRoomUser: LiveRoomUser){
        // A non-null mysteryManSimpleInfo means the user is anonymous, so every visible field is
        // taken from that object instead of from the user.
        if (liveRoomUser.mysteryManSimpleInfo != null) { // mystery user
            val mysteryManSimpleInfo =  liveRoomUser.mysteryManSimpleInfo
            holder.vb2.tvAudienceName?.text =
                 "X" + mysteryManSimpleInfo?.mysteryId
            val nicknameColor =  mysteryManSimpleInfo?.nicknameColor
            if (nicknameColor != null) {
                // Color.parseColor throws IllegalArgumentException for a malformed string. The
                // catch swallows it, so the name keeps whatever colour the view had before.
                try {
                    holder.vb2.tvAudienceName?.setTextColor(
                        Color.parseColor(
                            nicknameColor
                        )
                    )
                } catch (e: Exception) {
                }
            }
        } else { // regular user
            holder.vb2.tvAudienceName?.text = liveRoomUser.nickName
            // The colour is reset explicitly because a recycled row may still carry a previous
            // mystery user's custom colour.
            holder.vb2.tvAudienceName?.setTextColor(context.resources.getColor(
                com.valsafen.base.R.color.text_c1))
        }

        holder.vb2.ivAudienceSex?.setGender(liveRoomUser.gender.toString())

        // The !! follows the same null check used above, so a mystery user's avatarUrl replaces
        // the real avatar.
        val userAvatar =
            if (liveRoomUser.mysteryManSimpleInfo != null) liveRoomUser.mysteryManSimpleInfo!!.avatarUrl else liveRoomUser.avatar
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(userAvatar).circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb2.ivAudienceAvatar)
        }

        if (liveRoomUser.mysteryManSimpleInfo != null) { // mystery user
            val medalUrlList: MutableList<String> = ArrayList()
            val medal =  liveRoomUser.mysteryManSimpleInfo?.medal
            // A null or blank medal adds nothing, so an anonymous user without a medal gets an
            // empty label list.
            if (null != medal && medal.isNotBlank()) medalUrlList.add(medal)
            holder.vb2.labelAudience?.setLabels(
                medalUrlList,
                22,
                true
            ) // set labels
        } else { // regular user
            val useLabelList: MutableList<String> = ArrayList()
            // The tags are added in the order wealth, charm, VIP, and null ones are skipped. For
            // example, wealth null, charm "c" and vip "v" give ["c", "v"].
            liveRoomUser.wealthTagUrl?.let { useLabelList.add(it) }
            liveRoomUser.charmTagUrl?.let { useLabelList.add(it) }
            liveRoomUser.vipLevel?.let { useLabelList.add(it) }
            holder.vb2.labelAudience?.setLabels(
                useLabelList,
                22,
                true
            ) // set labels
        }
    }

}
