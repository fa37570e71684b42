package com.valsafen.common.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.i_2
import com.bumptech.glide.load.resource.bitmap.z_2
import com.valsafen.common.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * Singleton. The constructor is private and getInstance is the only way to get an instance.
 */
class GlideImageEngine private constructor() : ImageEngine {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        private val lazyInstance = lazy { GlideImageEngine() }

        fun getInstance() = lazyInstance.value
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        // Each load returns without requesting anything when assertValidRequest rejects the
        // context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.v(context)
            .b()
            .load(url)
            .override(180, 180)
            .p0(0.5f)
            .w0(i_2(), z_2(8))
            .f0(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.v(context)
            .load(url)
            .override(200, 200)
            .d()
            .f0(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.v(context)
            .load(url)
            .f0(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.v(context)
            .load(url)
            .f0(R.drawable.common_icon_default)
            .override(width, height)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.v(context).s()
    }

    override fun resumeRequests(context: Context) {
        Glide.v(context).t()
    }
}
