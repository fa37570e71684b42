/*
 * Binds each LiveRoomUser row of a paged audience list, where LoadMoreModule lets further pages be
 * appended at the end. The constructor's type and imHost decide which action button a row shows.
 * For a host in type 3, the user's micStatus picks one of three invite-button states, which
 * setActionButton applies. Every row also gets its manager badge, name and gender, and, only while
 * the context is alive, its avatar and labels.
 */
package app.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import live.binding.AudienceItemBinding

class LiveRoomUserAdapter(private val type: Int, private val imHost: Boolean) :
    BaseBindingAdapter<LiveRoomUser, AudienceItemBinding>(), LoadMoreModule {
    override fun convert(
        holder: VBViewHolder<AudienceItemBinding>,
        item: LiveRoomUser
    ) {
        // Type 100 reveals the give button, and only a host in type 3 reveals the invite button.
        // Any other combination changes neither button here.
        if (type == 100) {
            holder.vb.tvItemGive.visibility = View.VISIBLE
        } else if (imHost && type == 3) {
            holder.vb.tvItemInvite.visibility = View.VISIBLE
            // Example: micStatus 0 gives an enabled button with the main round background and
            // white text. Statuses 1 and 2 disable the button, clear its background and use
            // translucent white text. Any other value leaves the button as it was last bound.
            when (item.micStatus) {
                0 -> setActionButton(
                    holder.vb,
                    true,
                    R.drawable.bg_shape_button_main_round15,
                    "#ffffff",
                    context.getString(LiveroomR.string.live_mic_invite_party)
                )

                1 -> setActionButton(
                    holder.vb,
                    false,
                    0,
                    "#99ffffff",
                    context.getString(LiveroomR.string.live_party_invited)
                )

                2 -> setActionButton(
                    holder.vb,
                    false,
                    0,
                    "#99ffffff",
                    context.getString(LiveroomR.string.live_party_in_seat)
                )
            }
        }
        holder.vb.ivItemAudienceManager.visibility =
            if (item.manager == 1) View.VISIBLE else View.GONE
        holder.vb.tvItemAudienceName.text = item.nickName
        holder.vb.ivItemAudienceSex.setGender(item.gender.toString())
        // Glide.with fails on a destroyed activity, so the avatar load and the labels are skipped
        // when isContextAlive reports false.
        if (isContextAlive(context)) {
            Glide.with(context).load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.ivItemAudienceAvatar)
            holder.vb.liveLabelItemAudience.setLabels(item.labelList)
        }
    }

    /**
     * Applies one invite state to tvItemInvite. textColor must be a string Color.parseColor
     * accepts, such as "#ffffff" or the ARGB "#99ffffff", otherwise it throws
     * IllegalArgumentException. A drawableRes of 0 removes the background.
     */
    private fun setActionButton(
        vb: AudienceItemBinding,
        enabled: Boolean,
        drawableRes: Int,
        textColor: String,
        text: String
    ) {
        vb.tvItemInvite.isEnabled = enabled
        vb.tvItemInvite.setBackgroundResource(drawableRes)
        vb.tvItemInvite.setTextColor(Color.parseColor(textColor))
        vb.tvItemInvite.text = text
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): AudienceItemBinding {
        return AudienceItemBinding.inflate(inflater, parent, false)
    }
}
