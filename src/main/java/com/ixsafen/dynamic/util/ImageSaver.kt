/*
 * Loads an image by path with Glide, draws a layout showing the user's UID over it at the image's
 * own size, and writes the combined picture as a JPEG into the public Pictures directory. The file
 * is then passed to the media scanner, and a toast reports success or failure. The context given
 * to saveWatermarkedImage is held in appContext and read later by saveBitmap and the scan
 * callback, so saving depends on that call having set it first.
 */
package com.ixsafen.dynamic.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import com.valsafen.common.utils.showToastRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixsafen.dynamic.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object ImageSaver {
    private var appContext: Context? = null

    @JvmStatic
    fun saveWatermarkedImage(
        context: Context,
        uid: String,
        path: String
    ) {
        appContext = context
        // The CustomTarget receives the decoded drawable in onResourceReady, which does all of the
        // compositing and then hands the result to saveBitmap.
        Glide.with(appContext!!).load(path).into(object : CustomTarget<Drawable>() {
            @SuppressLint("SetTextI18n")
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // A BitmapDrawable is used as is; any other drawable is drawn into a new bitmap.
                val sourceBitmap = if (resource is BitmapDrawable) resource.bitmap else resource.toBitmap()

                val view = LayoutInflater.from(appContext).inflate(R.layout.view_img_water, null)
                val tvUid = view.findViewById<TextView>(R.id.tv_uid)
                tvUid.text = "UID:$uid"
                // Measuring with UNSPECIFIED lets the inflated layout size its children; the
                // layout call that follows then fixes its bounds to the bitmap's width and height,
                // so the overlay covers the whole image.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layoutParams = ViewGroup.LayoutParams(sourceBitmap.width, sourceBitmap.height)
                view.layout(0, 0, sourceBitmap.width, sourceBitmap.height)
                // The new bitmap has the same size and config as the source. The source is drawn
                // first and the layout second, so the UID text appears on top of the picture.
                val combinedBitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, sourceBitmap.config)
                val canvas = Canvas(combinedBitmap)
                canvas.drawBitmap(sourceBitmap, 0f, 0f, null)
                view.draw(canvas)

                // 保存到本地相册
                saveBitmap(combinedBitmap)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {

            }

        })
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The name has one-second resolution; createTempFile adds a generated part before the .jpg
        // suffix, so two saves within the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun saveBitmap(bitmap: Bitmap) {
        // If file creation fails, photoFile stays null, the let block below is skipped, and only
        // the creation-failure toast is shown.
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            appContext?.showToastRes(R.string.dynamic_failed_to_create_a_file)
        }

        // 确保文件不为空
        photoFile?.let {
            try {
                FileOutputStream(it).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                }
                // Scanning makes the new file visible to gallery apps. The completion callback is
                // not on the main thread, so the success toast is posted to the main looper.
                MediaScannerConnection.scanFile(
                    appContext,
                    arrayOf(it.absolutePath),
                    null
                ) { path, uri ->
                    Handler(Looper.getMainLooper()).post {
                        val context = appContext!!
                        Toast.makeText(
                            context,
                            context.getString(R.string.dynamic_the_pic_has_been_saved_to_the_album),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                val context = appContext!!
                Toast.makeText(
                    context,
                    context.getString(R.string.dynamic_failed_to_save_the_image),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
