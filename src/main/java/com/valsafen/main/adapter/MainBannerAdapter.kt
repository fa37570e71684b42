/*
 * Binds each carousel slide by loading its imgUrl into the holder's ImageView, center-cropped,
 * with a solid color shown while the image loads.
 */
package com.valsafen.main.adapter

import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.main.MainBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首页banner适配器
 */

class MainBannerAdapter(list: List<MainBanner>) :  BannerImageAdapter<MainBanner>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: MainBanner,
        position: Int,
        size: Int
    ) {
        val context = holder.imageView.context
        // When isActivityAlive is false for the view's context, no load starts and the slide keeps
        // its current image.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(holder.imageView)
                .load(data.imgUrl)
                .centerCrop()
                .placeholder(com.valsafen.base.R.color.text_c1)
                .into(holder.imageView)
        }
    }

}
