/*
 * Binds each game center item to a banner page by loading its icon, center-cropped, into the
 * holder's image view with a color placeholder. The load is skipped when the view's context is no
 * longer a live activity, which leaves that page without an image.
 */
package com.valsafen.main.adapter

import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.game.GameCenterItem
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GameBannerAdapter(data: MutableList<GameCenterItem>) :
    BannerImageAdapter<GameCenterItem>(data) {

    override fun onBindView(holder: BannerImageHolder, data: GameCenterItem, position: Int, size: Int) {
        bindBanner(holder, data, position, size)
    }



    private fun bindBanner(
        holder: BannerImageHolder,
        data: GameCenterItem,
        position: Int,
        size: Int
    ) {
        if (ContextUtils.isActivityAlive(holder.imageView.context)) {
            Glide.with(holder.imageView)
                .load(data.gameIcon)
                .centerCrop()
                .placeholder(com.valsafen.base.R.color.text_c1)
                .into(holder.imageView)
        }
    }


}
