/*
 * Feeds banner carousel pages with game images. onBindView forwards to loadBannerImage, which
 * center-crops iconUrl into the holder's ImageView with a color placeholder.
 */
package app.liveroom.adapter

import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.game.BannerGame
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 游戏banner轮播图适配器
 */
class GameBannerAdapter(list: List<BannerGame>) : BannerImageAdapter<BannerGame>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerGame?,
        position: Int,
        size: Int
    ) {
        // The library hands over a nullable item, and the !! here throws NullPointerException if
        // it is null.
        loadBannerImage(holder, data!!, position, size)
    }

    fun loadBannerImage(
        holder: BannerImageHolder,
        data: BannerGame,
        position: Int,
        size: Int
    ) {
        // The context comes from the holder's own ImageView, so this adapter needs no context of
        // its own.
        if (ContextUtils.isActivityAlive(holder.imageView.context)) {
            Glide.with(holder.imageView.context).load(data.iconUrl)
                .placeholder(com.valsafen.base.R.color.text_c1).centerCrop().into(holder.imageView)
        }
    }
}
