/*
 * Binds each live-room user into a list row: by default it shows the user's own nickname, avatar
 * and labels, but when mysteryManSimpleInfo is present the mystery identity's values are used
 * instead. convert only forwards to bindItem, which does all the work in a fixed order: name and
 * color, avatar, gender, labels, the header tag icon, and finally the invite button. The manager,
 * mic and micStatus fields decide which icon and button appear.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.liveroom.binding.RoomChatRoomUserBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import view.adapter.BaseBindingAdapter

class AudienceAdapter :
    BaseBindingAdapter<LiveRoomUser, RoomChatRoomUserBinding>() {

    private var editable = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomChatRoomUserBinding {
        return RoomChatRoomUserBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RoomChatRoomUserBinding>, item: LiveRoomUser) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<RoomChatRoomUserBinding>, item: LiveRoomUser) {
        // Mystery users are shown as "X" followed by their mysteryId, so mysteryId 12 appears as
        // "X12".
        if (item.mysteryManSimpleInfo != null) {
            val mysterySimpleInfo = item.mysteryManSimpleInfo!!
            holder.vb.nicknameText.text = "X${mysterySimpleInfo.mysteryId}"
            mysterySimpleInfo.nicknameColor?.let {
                // Color.parseColor throws on a string it cannot read, for example "red1". The
                // exception is caught, and the text color is then left as it was.
                try {
                    holder.vb.nicknameText.setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                }
            }
        } else {
            holder.vb.nicknameText.text = item.nickName
            // Regular users always get white text.
            holder.vb.nicknameText.setTextColor(context.resources.getColor(com.valsafen.base.R.color.white))
        }
        // The avatar source is picked by the same mystery check as the name, so a mystery user
        // never shows their real avatar.
        val avatar = if (item.mysteryManSimpleInfo != null) {
            item.mysteryManSimpleInfo!!.avatarUrl
        } else {
            item.avatar
        }
        // The image is requested only while ContextUtils.isActivityAlive(context) returns true.
        // Otherwise the image load is skipped, while the text fields are still set.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(avatar)
                .circleCrop().placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar).into(holder.vb.avatarImage)
        }
        holder.vb.genderIcon.setGender(item.gender.toString())

        //设置标签/勋章信息
        if (item.mysteryManSimpleInfo != null) {
            // A mystery user shows at most one label, their medal, and only when it is not blank.
            // Otherwise an empty list is passed.
            val medals = arrayListOf<String>()
            val mysterySimpleInfo = item.mysteryManSimpleInfo!!
            mysterySimpleInfo.medal?.let {
                if (!it.isBlank()) {
                    medals.add(it)
                }
            }
            holder.vb.labelLayout.setLabels(medals)
        } else {
            // A null labelList is passed on as null.
            holder.vb.labelLayout.setLabels(item.labelList?.toMutableList())
        }

        //设置开麦标签显示
        val img = holder.getView<ImageView>(R.id.img_user_header_tag)
        // A manager (manager == 1) always shows the admin icon, whatever their mic state.
        if (item.manager == 1) {
            img.setImageResource(R.drawable.room_icon_admin)
            img.visibility = View.VISIBLE
        } else {
            if (item.mic) {
                img.setImageResource(R.drawable.room_icon_voice_unmute)
            } else {
                img.setImageResource(R.drawable.room_icon_voice_mute)
            }
            // For everyone else, mic picks the unmuted or muted icon, but the icon is visible only
            // when micStatus is 2.
            img.visibility = if (item.micStatus == 2) View.VISIBLE else View.GONE
        }

        val tvInvite = holder.getView<TextView>(R.id.tv_invite)
        // The invite button appears only for micStatus 0.
        tvInvite.visibility = if (item.micStatus == 0) View.VISIBLE else View.GONE
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
}
