/*
 * Binds each GameCenterItem into an inflated GameCenterItemBinding row. Glide loads four images
 * into the icon, tag, shadow and background views. The name text and the tag's visibility are then
 * set from the same item.
 */
package com.valsafen.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.binding.GameCenterItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.game.GameCenterItem
import view.adapter.BaseBindingAdapter

class GameCenterAdapter : BaseBindingAdapter<GameCenterItem, GameCenterItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): GameCenterItemBinding {
        return GameCenterItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<GameCenterItemBinding>, item: GameCenterItem) {
        // Image loading is skipped when the adapter's context no longer belongs to a live
        // activity, but the name and tag visibility below are still applied either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.gameIcon)
                .placeholder(com.valsafen.base.R.color.text_c1)
                .into(holder.vb.gameCenterPic)

            Glide.with(context)
                .load(item.labelIcon)
                .into(holder.vb.gameCenterTag)

            Glide.with(context)
                .load(item.background)
                .into(holder.vb.gameCenterShadow)

            Glide.with(context)
                .load(item.gameFrame)
                .into(holder.vb.gameCenterBg)
        }

        holder.vb.gameCenterName.text = item.gameName
        // A null, empty or whitespace-only labelIcon hides the tag view with GONE, so it takes no
        // space, even though Glide was still asked to load it above.
        holder.vb.gameCenterTag.visibility = if (!item.labelIcon.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
