/*
 * Loads selector thumbnails and previews through Glide from one lazily created instance. Each load
 * method first checks that the context's activity is still valid, then shows the shared
 * placeholder until the image arrives. The pause and resume calls skip that check.
 */
package com.valsafen.common.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.common.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideImageEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent getInstance calls share one
         * instance.
         */
        private val lazyInstance = lazy { GlideImageEngine() }

        fun getInstance() = lazyInstance.value
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decoding as a bitmap means an animated source shows a still frame. The 180×180 override
        // times the 0.5 multiplier gives a 90×90 request, which is centre-cropped and given
        // 8-pixel rounded corners.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Requests 200×200 and centre-crops, so every grid cell gets a square image whatever the
        // source's aspect ratio.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Uses the caller's width and height as the decode size instead of the view's measured
        // size.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.common_icon_default)
            .override(width, height)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
