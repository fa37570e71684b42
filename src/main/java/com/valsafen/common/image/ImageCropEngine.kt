/*
 * Starts a square UCrop session from a fragment and routes UCrop's own image loading through
 * Glide. onStartCrop builds the options, attaches a new GlideCropImageEngine and launches the crop
 * against the fragment's activity, so the fragment must be attached when it is called.
 */
package com.valsafen.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

class ImageCropEngine : CropFileEngine {

    class GlideCropImageEngine : UCropImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (!context.isContextAlive()) {
                return
            }
            // Skips the load once the context is no longer alive; previews are capped at 300×300.
            Glide.with(context).load(url).override(300, 300).into(imageView)
        }

        override fun loadImage(context: Context, url: Uri, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
            // Decodes within UCrop's maximum width and height and hands the bitmap to the
            // callback, which may be null.
            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    call?.onCall(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // A cleared load is reported to UCrop as a null bitmap.
                    call?.onCall(null)
                }
            })
        }
    }

    fun createCropOptions(): UCrop.Options {
        return UCrop.Options().apply {
            // A 1:1 ratio with the bottom controls hidden fixes the crop to a square the user
            // cannot change.
            withAspectRatio(1f, 1f)
            setHideBottomControls(true)
        }
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val options: UCrop.Options = createCropOptions()
        val uCrop: UCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(GlideCropImageEngine())
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
