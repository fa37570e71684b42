/*
 * Binds story viewer rows, each with a round avatar, the nick name and a check icon that shows
 * only while haveSeen is false. The payload overload lets a caller refresh just that icon, without
 * reloading the avatar, by notifying the item with the "have_seen" payload.
 */
package com.ixsafen.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R.drawable
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.StoryUserListInfo
import app.dynamic.binding.StoryUserItemBinding
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class StoryUserListAdapter : BaseBindingAdapter<StoryUserListInfo, StoryUserItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoryUserItemBinding {
        return StoryUserItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<StoryUserItemBinding>, info: StoryUserListInfo) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(info.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(drawable.common_icon_placeholder_avatar)
                .into(holder.vb.ivAvatar);
        }
        // Example: if haveSeen is true, the icon becomes GONE and takes no space in the row.
        holder.vb.ivCheck.visibility = if (info.haveSeen) View.GONE else View.VISIBLE
        holder.vb.tvUserName.text = info.nickName
    }

    override fun convert(
        holder: VBViewHolder<StoryUserItemBinding>,
        item: StoryUserListInfo,
        payload: List<Any>
    ) {
        super.convert(holder, item, payload)
        // With no payload there is nothing partial to update here.
        if (payload.isEmpty()) {
            return
        }
        // Only the first payload entry is read, so other entries in a merged update are ignored.
        val payLoadString = payload[0].toString()
        if (payLoadString == "have_seen") {
            holder.vb.ivCheck.visibility = if (item.haveSeen) View.GONE else View.VISIBLE
        }
    }
}
