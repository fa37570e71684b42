/*
 * Lists online users who can be invited to PK. Each row has an invite button, an avatar, a country
 * flag, a charm tag and a nickname, and the adapter supports load-more paging through
 * LoadMoreModule. createBinding stores the invite button's original background in its tag, which
 * lets bindItem restore that background after a row has been shown as disabled. The constructor's
 * mode selects the button's default label.
 */
package app.liveroom.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.PkUserItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import com.chad.library.adapter.base.module.LoadMoreModule
import view.adapter.BaseBindingAdapter

class PkOnlineAdapter(val mode: Int) : BaseBindingAdapter<PKOnlineUser, PkUserItemBinding>(), LoadMoreModule {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PkUserItemBinding {
        // The invite button keeps its layout background in its tag, to restore it when enabled.
        return PkUserItemBinding.inflate(inflater, parent, false).apply { liveTvPkUserInvite.tag = liveTvPkUserInvite.background }
    }

    override fun convert(holder: VBViewHolder<PkUserItemBinding>, item: PKOnlineUser) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<PkUserItemBinding>, item: PKOnlineUser) {
        // Mode 1 labels the button with the live_mic_invite string, and every other mode uses
        // "PK".
        if (mode == 1) {
            if (itemCount >= 0) {
                holder.vb.liveTvPkUserInvite.text = context.getString(R.string.live_mic_invite)
            } else {
                holder.vb.liveTvPkUserInvite.text = "PK"
            }
        } else {
            holder.vb.liveTvPkUserInvite.text = "PK"
        }

        // The button is disabled while an invite is pending or after the user has joined. The next
        // lines swap its background to match.
        holder.vb.liveTvPkUserInvite.isEnabled = !item.boolInviting && !item.boolJoined
        if (item.boolInviting || item.boolJoined) {
            holder.vb.liveTvPkUserInvite.setBackgroundResource(R.drawable.live_shape_bg_button_unenable)
        } else {
            // The saved background is restored from the tag. Without this step, a recycled row
            // that had been disabled would keep the grey look after becoming enabled again.
            holder.vb.liveTvPkUserInvite.background = holder.vb.liveTvPkUserInvite.tag as Drawable?
        }
        // The joined text is set after the mode label, so it always wins for joined users.
        if (item.boolJoined) {
            holder.vb.liveTvPkUserInvite.text = context.getString(R.string.live_joined)
        }

        // Only the avatar gets a placeholder, while the flag and charm images load without one.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .circleCrop().into(holder.vb.liveIvPkUserAvatar)
            Glide.with(context).load(item.nationFlag)
                .into(holder.vb.liveIvPkUserCountry)
            Glide.with(context).load(item.charmTagUrl)
                .into(holder.vb.liveIvPkUserCharm)
        }
        holder.vb.liveTvPkUserName.text = item.nickName
    }

}
