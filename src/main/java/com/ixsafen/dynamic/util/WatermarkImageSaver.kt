/*
 * Loads an image with Glide, draws a "UID:<uid>" layout over it, and writes the result as a JPEG
 * into the public Pictures directory. After loading, onResourceReady composes the watermarked
 * bitmap and passes it to saveBitmap. saveBitmap gets a file from createImageFile, compresses into
 * it, and asks the media scanner to index it before showing a toast. The appContext field is
 * shared state: each saveImageWithUid call overwrites it, and the later asynchronous callbacks
 * read whatever value it holds at that moment.
 */
package com.ixsafen.dynamic.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixsafen.dynamic.R
import com.valsafen.common.utils.ContextUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WatermarkImageSaver {
    /**
     * Holds the most recent caller's context; the Glide and scanner callbacks read this field
     * rather than the context they were started with.
     */
    var appContext: Context? = null

    @JvmStatic
    fun saveImageWithUid(context: Context, uid: String, path: String) {
        this.appContext = context
        // When ContextUtils.isActivityAlive reports false, nothing is loaded, saved or toasted.
        if (!ContextUtils.isActivityAlive(context)) {
            return
        }
        // The target receives the drawable asynchronously; the failure and clear callbacks are
        // empty, so a failed load produces no message.
        Glide.with(appContext!!).load(path).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // A BitmapDrawable's bitmap is used directly; any other drawable type is drawn
                // into a new bitmap.
                val bitmap = (resource as? BitmapDrawable)?.bitmap
                    ?: resource.toBitmap(resource.intrinsicWidth.coerceAtLeast(1), resource.intrinsicHeight.coerceAtLeast(1))
                if (bitmap != null) {
                    val watermarkView =
                        LayoutInflater.from(appContext!!).inflate(R.layout.view_img_water, null)
                    val tvUid = watermarkView.findViewById<TextView>(R.id.tv_uid)
                    tvUid.text = "UID:$uid"

                    // 测量并布局水印视图
                    watermarkView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The view is inflated with no parent, so it has no layout params; they are
                    // set to the image size so that the layout covers the whole bitmap, for
                    // example 1080x1920.
                    watermarkView.layoutParams = ViewGroup.LayoutParams(
                        bitmap.width,
                        bitmap.height
                    )
                    // The bounds set here are the ones draw() uses, which places the watermark
                    // text according to the layout inside the image area.
                    watermarkView.layout(0, 0, bitmap.width, bitmap.height)

                    // 创建水印图像
                    val bitmapConfig = bitmap.config
                    // When the bitmap reports no config, no copy is created and nothing is saved.
                    if (bitmapConfig != null) {
                        // createBitmap with a size and config returns a mutable bitmap that a
                        // Canvas can draw into.
                        val watermarkedBitmap = Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmapConfig
                        )
                        val canvas = Canvas(watermarkedBitmap)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        // The source is drawn first and the view second, so the UID text lands on
                        // top of the picture.
                        watermarkView.draw(canvas)

                        // 保存水印图像
                        saveBitmap(watermarkedBitmap)
                    }
                }
            }

            override fun onLoadFailed(drawable: Drawable?) {
            }

            override fun onLoadCleared(drawable: Drawable?) {
            }
        })
    }

    // 保存图像文件的功能
    private fun saveBitmap(bitmap: Bitmap) {
        var photoFile: File? = null

        // 尝试创建一个新的图像文件
        try {
            photoFile = this.createImageFile()
        } catch (e: IOException) {
            e.printStackTrace()
            // If the context is null, the toast is skipped, but the method still returns without
            // saving.
            appContext?.let {
                ContextUtils.showToastRes(it, R.string.dynamic_failed_to_create_a_file)
            }
            return
        }

        // 保存位图到文件
        try {
            // use closes the stream even when compress or flush throws, and the catch below then
            // shows the failure toast.
            photoFile.outputStream().use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos) // 压缩质量可以调整
                fos.flush()
            }
            // 通知 MediaScanner 扫描文件，扫描完成后提示已保存到相册
            MediaScannerConnection.scanFile(
                appContext, arrayOf(photoFile.absolutePath), null
            ) { _, _ ->
                Handler(Looper.getMainLooper()).post {
                    // The scan-completed callback may run off the main thread, so the toast is
                    // posted to the main looper.
                    Toast.makeText(
                        appContext!!,
                        appContext!!.getString(R.string.dynamic_the_pic_has_been_saved_to_the_album),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(
                appContext!!,
                appContext!!.getString(R.string.dynamic_failed_to_save_the_image), Toast.LENGTH_SHORT
            ).show()
        }
    }

    // 创建图像文件
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts a generated string between prefix and suffix, so two saves in the
        // same second still get distinct names. A null storageDir makes it fall back to the
        // default temp directory.
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }
}
