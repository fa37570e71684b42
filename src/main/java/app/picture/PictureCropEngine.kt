/*
 * Starts a UCrop session for a picked image with a square aspect ratio and the bottom controls
 * hidden, and loads the crop screen's images through Glide. onStartCrop builds the options, passes
 * srcUri, destinationUri and dataSource to UCrop.of, attaches a new GlideCropImageEngine and
 * launches from the fragment's activity with requestCode. The nested engine loads previews at
 * 300px while the activity is alive and hands decoded bitmaps to UCrop's callback through
 * BitmapTarget.
 */
package app.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.ArrayList

/**
 * 图像裁切引擎。
 */
class PictureCropEngine : CropFileEngine {

    fun createOptions(): UCrop.Options {
        return UCrop.Options().apply {
            // 设置裁切比例
            withAspectRatio(1f, 1f)

            // Hiding the bottom controls keeps users from switching away from the fixed 1:1 ratio
            // set above.
            setHideBottomControls(true)
        }
    }

    /**
     * 裁切资源。
     */
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val options = createOptions()

        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        // 加载引擎
        uCrop.setImageEngine(GlideCropImageEngine())

        // requireActivity throws if the fragment is not attached; passing the fragment routes the
        // result back to it under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }

    /**
     * 裁切图像加载引擎。
     */
    class GlideCropImageEngine : UCropImageEngine {

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView
        ) {
            // Skips the load when the context's activity is no longer alive, so Glide is not
            // started for a finished screen.
            if (!ContextUtils.isActivityAlive(context)) {
                return
            }

            Glide.with(context)
                .load(url)
                .override(300, 300)
                .into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
            // Decodes a bitmap no larger than maxWidth by maxHeight and reports it through a fresh
            // BitmapTarget per request.
            Glide.with(context)
                .asBitmap()
                .load(url)
                .override(maxWidth, maxHeight)
                .into(BitmapTarget(call))
        }

        /**
         * 裁切图像加载资源。
         */
        class BitmapTarget(
            private val call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) : CustomTarget<Bitmap>() {

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                call?.onCall(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Clearing the target reports null, so the listener must handle a missing bitmap.
                call?.onCall(null)
            }
        }
    }
}
