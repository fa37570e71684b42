/*
 * Loads picker images into ImageViews through Glide: album covers as center-cropped bitmaps with
 * rounded corners, grid cells as 200px center crops, and full images at source size or a
 * caller-given cap. All four load methods first check the context with
 * ActivityCompatHelper.assertValidRequest and return without loading when it fails. Pause and
 * resume go straight to Glide's request manager for the context. One lazily created instance is
 * shared through the companion.
 */
package app.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
/**
 * 图像加载引擎。
 * PictureSelector使用的自定义引擎。
 */
class GlideImageEngine : ImageEngine {

    override fun loadAlbumCover(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // override(180, 180) with sizeMultiplier(0.5f) decodes at about 90x90 pixels; CenterCrop
        // runs before RoundedCorners(8), so the corners are rounded on the already square bitmap.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(
                CenterCrop(),
                RoundedCorners(8)
            )
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadGridImage(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // Unlike the album cover, this loads Glide's default drawable type rather than forcing a
        // bitmap, and it rounds no corners.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.common_icon_default)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // maxWidth and maxHeight become the decode size through override, and no crop transform is
        // added here.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.common_icon_default)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * Unlike the load methods, pause and resume run without a context validity check.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first callers get the same engine.
         */
        val instance by lazy {
            GlideImageEngine()
        }

        /** The shared engine, under the name most callers use. */
        fun getInstanceLazy() = instance
    }
}
