/*
 * Fills each banner slide with a live activity by loading its activityIcon into the holder's image
 * view with Glide. The image is center-cropped, and a color placeholder shows while it loads.
 */
package app.liveroom.adapter

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LiveActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class LiveActivityBannerAdapter(list: List<LiveActivity>) :
    BannerImageAdapter<LiveActivity>(list) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: LiveActivity,
        position: Int,
        size: Int
    ) {
        bindBanner(holder, data, position, size)
    }

    private fun bindBanner(
        holder: BannerImageHolder,
        data: LiveActivity,
        position: Int,
        size: Int
    ) {
        val context = holder.imageView.context
        // When the view's context is not a live activity, no load is started and the image view is
        // left as it is.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(holder.imageView.context).load(data.activityIcon)
                .placeholder(R.color.text_c1)
                .centerCrop().into(holder.imageView)
        }
    }
}
