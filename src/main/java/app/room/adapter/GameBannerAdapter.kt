/*
 * Feeds BannerGame entries to a banner view, loading each page's iconUrl into the holder's image
 * view, center-cropped, with a color placeholder while it loads.
 */
package app.room.adapter

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.network.business.entity.game.BannerGame
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GameBannerAdapter(list: List<BannerGame>) :
    BannerImageAdapter<BannerGame>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerGame,
        position: Int,
        size: Int,
    ) {
        // Keying Glide on the image view ties the request to that view's lifecycle.
        Glide.with(holder.imageView)
            .load(data.iconUrl)
            .placeholder(R.color.text_c1)
            .centerCrop()
            .into(holder.imageView)
    }
}
