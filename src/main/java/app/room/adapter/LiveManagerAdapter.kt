/*
 * Lists LiveManager entries using the audience row layout. bind hides the sex icon, shows the
 * manager badge and a visible action text reading the blacklist-remove string, then loads the
 * avatar and labels.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.liveroom.LiveManager
import live.binding.AudienceItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter

class LiveManagerAdapter : BaseBindingAdapter<LiveManager, AudienceItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AudienceItemBinding =
        AudienceItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<AudienceItemBinding>, item: LiveManager) {
        holder.vb.ivItemAudienceSex.visibility = View.GONE
        holder.vb.ivItemAudienceManager.visibility = View.VISIBLE
        holder.vb.tvItemAudienceName.text = item.nickName
        holder.vb.tvItemGive.text = getActivity().getString(com.valsafen.common.R.string.common_blacklist_remove)
        holder.vb.tvItemGive.visibility = View.VISIBLE
        if (isContextAlive(getActivity())) {
            // circleCrop crops the avatar to a circle, and the placeholder avatar drawable shows
            // until it loads.
            Glide.with(getActivity())
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.ivItemAudienceAvatar)
            // Labels are set only inside the liveness check, so when the context is gone the row
            // keeps whatever labels the holder showed before.
            holder.vb.liveLabelItemAudience.setLabels(item.labels)
        }
    }
}
