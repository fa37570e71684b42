/*
 * Binds paged online users, each with an avatar, flag, charm tag, name and an invite button. The
 * button's text depends on the constructor's type, and its enabled state and background depend on
 * boolInviting and boolJoined. onCreateViewBinding saves the inflated button's default background
 * as a ConstantState. convert rebuilds a fresh drawable from that state whenever a row is
 * invitable, so a row recycled from the disabled state gets its normal look back.
 */
package app.room.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import live.binding.PkUserItemBinding

class PkOnlineUserAdapter(private val type: Int) :
    BaseBindingAdapter<PKOnlineUser, PkUserItemBinding>(), LoadMoreModule {
    /**
     * Shared by all rows. It stays null until the first view is inflated, or if the layout's
     * button has no background.
     */
    private var normalInviteBackground: Drawable.ConstantState? = null
    override fun convert(
        holder: VBViewHolder<PkUserItemBinding>,
        item: PKOnlineUser
    ) {
        // Type 1 labels the button with the invite string; every other type shows "PK".
        if (type == 1) {
            if (itemCount >= 0) {
                holder.vb.inviteText.text = context.getString(LiveroomR.string.live_mic_invite)
            } else {
                holder.vb.inviteText.text = "PK"
            }
        } else {
            holder.vb.inviteText.text = "PK"
        }
        // A user already invited or already joined cannot be invited again.
        holder.vb.inviteText.isEnabled = !(item.boolInviting || item.boolJoined)
        if (item.boolInviting || item.boolJoined) {
            holder.vb.inviteText.setBackgroundResource(LiveroomR.drawable.live_shape_bg_button_unenable)
        } else {
            // newDrawable gives each row its own Drawable, so rows do not share mutable drawable
            // state. If no state was saved, the background is cleared.
            holder.vb.inviteText.background = normalInviteBackground?.newDrawable(context.resources)
        }
        // This must run after the text chosen above, since "joined" overrides both the invite and
        // PK labels.
        if (item.boolJoined) {
            holder.vb.inviteText.text = context.getString(LiveroomR.string.live_joined)
        }
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.avatarImage)
            // The flag and charm tag load without placeholders, so a recycled row may briefly show
            // the previous user's images.
            Glide.with(context)
                .load(item.nationFlag)
                .into(holder.vb.countryImage)
            Glide.with(context)
                .load(item.charmTagUrl)
                .into(holder.vb.charmImage)
        }
        holder.vb.nameText.text = item.nickName
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): PkUserItemBinding {
        val binding = PkUserItemBinding.inflate(inflater, parent, false)
        // Each inflation stores the default background of the same layout again, so the stored
        // value does not change between rows.
        normalInviteBackground = binding.inviteText.background?.constantState
        return binding
    }
}
