/*
 * Feeds LiveActivity entries to a banner view, where each page loads the activity's activityIcon
 * into the holder's image view with Glide, center-cropped over a text_c1 color placeholder.
 */
package app.room.adapter

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class LiveActivityBannerAdapter(list: List<LiveActivity>) :
    BannerImageAdapter<LiveActivity>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: LiveActivity,
        position: Int,
        size: Int,
    ) {
        Glide.with(holder.imageView)
            .load(data.activityIcon)
            .placeholder(R.color.text_c1)
            .centerCrop()
            .into(holder.imageView)
    }
}
