/*
 * Binds GiftUser entries into circular avatar cells with a selection mark and a team-coloured
 * captain badge. A full bind goes through bindGiftUser. A payload bind goes through
 * bindGiftUserWithPayloads, which, after the base call, refreshes only the selection mark when the
 * first payload reads isSelected.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.binding.GiftUserItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.widget.R
import com.valsafen.widget.model.GiftUser
import view.adapter.BaseBindingAdapter

class GiftUserAdapter : BaseBindingAdapter<GiftUser, GiftUserItemBinding>() {

    fun bindGiftUser(holder: VBViewHolder<GiftUserItemBinding>, item: GiftUser) {
        // A present mysteryManSimpleInfo takes priority even when its avatarUrl is null. In that
        // case Glide gets a null model and only the placeholder avatar shows.
        val avatarUrl = if (item.mysteryManSimpleInfo != null) {
            item.mysteryManSimpleInfo?.avatarUrl
        } else {
            item.avatar
        }
        if (ContextUtils.isActivityAlive(this.context)) {
            Glide.with(this.context)
                .load(avatarUrl)
                .circleCrop()
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.userAvatar)
        }
        holder.vb.selectedIcon.visibility =
            if (item.isSelected) View.VISIBLE else View.GONE
        holder.vb.captainIcon.visibility =
            if (item.isCaptain) View.VISIBLE else View.GONE
        // A teamId of 1 selects the red badge and every other value selects the blue one. The
        // image is set even when the badge is hidden.
        if (item.teamId == 1) {
            holder.vb.captainIcon.setImageResource(R.drawable.widget_icon_gift_user_captain_red)
        } else {
            holder.vb.captainIcon.setImageResource(R.drawable.widget_icon_gift_user_captain_blue)
        }
    }

    fun bindGiftUserWithPayloads(holder: VBViewHolder<GiftUserItemBinding>, item: GiftUser, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        // Only the first payload is examined, through its toString. An isSelected payload queued
        // behind another payload is therefore ignored.
        val any = payloads[0]
        if (any.toString() == "isSelected") {
            holder.vb.selectedIcon.visibility =
                if (item.isSelected) View.VISIBLE else View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GiftUserItemBinding =
        GiftUserItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<GiftUserItemBinding>, item: GiftUser) {
        bindGiftUser(holder, item)
    }

    override fun convert(holder: VBViewHolder<GiftUserItemBinding>, item: GiftUser, payloads: List<Any>) {
        bindGiftUserWithPayloads(holder, item, payloads)
    }
}
