/*
 * Shows one team's members as circular avatars in a horizontal list nested inside a PK row. The
 * team value fixed at construction chooses the border colour: 1 draws #FF0000 and any other value
 * #0047FF, matching the captain avatars in PkAdapter. Images load only while the context is a live
 * activity.
 */
package com.valsafen.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.main.RedAndBuleList
import databinding.TeamAvatarItemBinding
import app.image.CircleBorderTransform
import view.adapter.BaseBindingAdapter

class TeamAvatarAdapter(val team:Int) : BaseBindingAdapter<RedAndBuleList, TeamAvatarItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TeamAvatarItemBinding {
        return TeamAvatarItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<TeamAvatarItemBinding>, item: RedAndBuleList) {
        bindAvatar(holder, item)
    }

    private fun bindAvatar(
        holder: VBViewHolder<TeamAvatarItemBinding>,
        item: RedAndBuleList
    ) {
        // The avatar is the only content bound here; when the context is not alive the item's
        // image view is left untouched.
        if (ContextUtils.isActivityAlive(context)) {
            if(team ==1){
                Glide.with(context).load(item.avatar)
                    .transforms(CenterCrop(), CircleBorderTransform(1f, Color.parseColor("#FF0000")))
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.ivAvatar)
            }else{
                Glide.with(context).load(item.avatar)
                    .transforms(CenterCrop(), CircleBorderTransform(1f, Color.parseColor("#0047FF")))
                    .placeholder(R.color.text_c1)
                    .into(holder.vb.ivAvatar)
            }
        }
    }
}
