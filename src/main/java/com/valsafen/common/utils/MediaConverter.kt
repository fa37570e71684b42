/*
 * Turns picked media into upload descriptors, looks up video file paths, applies remote nine-patch
 * images as view backgrounds, and builds SVGA dynamic entities from JSON. The two Glide targets
 * finish the asynchronous work. ViewBackgroundTarget decodes a downloaded file and sets the
 * background before it calls back. SvgaBitmapTarget adds a loaded bitmap to an entity that
 * parseSvgaParams has already returned, so those images can arrive after the caller starts using
 * the entity.
 */
package com.valsafen.common.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valsafen.common.model.PictureModel
import com.valsafen.common.model.SvgaDynamicParam
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGADynamicEntity

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

object MediaConverter {
    fun buildUploadModel(module: String, media: LocalMedia?): PictureModel? {
        if (media == null) return null

        val path = media.compressPath
        val currentMonthStr = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")

        // Only the compressed path is used, and media without one yields null.
        if (!path.isNullOrBlank()) {
            val pictureModel = PictureModel()
            pictureModel.path = path
            val mimeType = media.mimeType

            try {
                if (mimeType.isNullOrBlank()) return null
                // The substring keeps the leading slash, so "/sdcard/x/img.jpg" gives "/img.jpg".
                // A path with no slash makes lastIndexOf return -1, the substring throws, and the
                // method returns null.
                val subPath = path.substring(path.lastIndexOf("/"))
                pictureModel.fileName = subPath
            } catch (e: Exception) {
                return null
            }

            // With module "chat", the name becomes "upload/chat/" + yyyyMM + "//img.jpg", because
            // the saved name already starts with a slash.
            pictureModel.fileName = "upload/" + module + "/" + currentMonthStr + "/" +
                pictureModel.fileName
            val fileName = pictureModel.fileName
            val fileJson3 = StringBuilder()
            fileJson3.append("filename ----- >")
            fileJson3.append(fileName)

            val uri = if (PictureMimeType.isContent(path)) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }

            pictureModel.uri = uri
            return pictureModel
        }

        return null
    }

    fun getVideoPath(selectedVideoUri: Uri, contentResolver: ContentResolver): String? {
        val filePathColumn = arrayOf(MediaStore.Video.Media.DATA)

        // The query returns a null cursor when it cannot run, and then no path is returned.
        val cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null) ?: return null
        try {
            cursor.moveToFirst()

            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            return cursor.getString(columnIndex)
        } finally {
            // The cursor is closed both on the return and on any thrown exception.
            cursor.close()
        }
    }

    /** 设置 View 的九宫格背景 */
    fun loadBackgroundImage(url: String, targetView: View, callback: () -> Unit) {
        try {
            // The raw file is downloaded, not a bitmap decoded by Glide, so BitmapFactory can read
            // the nine-patch chunk itself. DATA caching keeps that original file on disk.
            Glide.with(targetView)
                .downloadOnly()
                .load(url)
                .timeout(15000)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(ViewBackgroundTarget(targetView, callback))
        } catch (e: Exception) {
            // ignore
        }
    }

    class ViewBackgroundTarget internal constructor(
        private val view: View,
        private val block: () -> Unit
    ) : CustomTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            try {
                val inputStream = FileInputStream(resource)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                // An undecodable file is dropped, and the callback never runs.
                if (bitmap == null) {
                    inputStream.close()
                    return
                }
                // Marking the bitmap as 480 dpi makes the drawable scale from that density to the
                // density of the screen.
                bitmap.density = DisplayMetrics.DENSITY_XXHIGH
                val ninePatchChunk = bitmap.ninePatchChunk
                // Only a valid nine-patch chunk replaces the background. A plain image is ignored
                // and block is not called.
                if (ninePatchChunk != null && NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    val d = NinePatchDrawable(
                        view.context.resources, bitmap, ninePatchChunk,
                        NinePatchChunkParser.readPadding(ninePatchChunk), null
                    )
                    view.background = d
                    inputStream.close()
                    block.invoke()
                } else {
                    inputStream.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    // 解析svga动画的paramConfig
    fun parseSvgaParams(svgaConfig: String?): SVGADynamicEntity? {
        // Null, blank input, and the literal text "null" all mean there is no config.
        if (svgaConfig.isNullOrBlank() || svgaConfig == "null") return null

        return try {
            val svgaDynamicParams: List<SvgaDynamicParam> =
                GsonUtils.fromJson(svgaConfig, object : TypeToken<ArrayList<SvgaDynamicParam>>() {}.type)
            val dynamicEntity = SVGADynamicEntity()

            // Params are applied in list order, and types other than 0 and 1 are skipped.
            svgaDynamicParams.forEach { params ->
                when (params.type) {
                    1 -> {
                        val url = params.value
                        // A value without "http" ends the whole parse at once through a non-local
                        // return, so any later params are never applied.
                        if (url.isNotEmpty() && url.contains("http")) {
                            // The bitmap arrives later through SvgaBitmapTarget, so this image is
                            // not yet in the entity when it is returned.
                            Glide.with(AppInfo.application).asBitmap()
                                .load(url)
                                .disallowHardwareConfig()
                                .override(params.width, params.height)
                                .timeout(10000)
                                .into(SvgaBitmapTarget(dynamicEntity, params))
                        } else {
                            // 图片地址无效时直接返回已解析的部分
                            return dynamicEntity
                        }
                    }

                    0 -> {
                        val textPaint = TextPaint()
                        // An unparseable color throws here, and the catch below turns the whole
                        // result into null.
                        textPaint.color = Color.parseColor(params.textColor)
                        textPaint.textSize = params.textSize
                        textPaint.style = Paint.Style.FILL
                        textPaint.textAlign = Paint.Align.CENTER
                        dynamicEntity.setDynamicText(params.value, textPaint, params.key)
                    }
                }
            }

            dynamicEntity
        } catch (e: Exception) {
            null
        }
    }

    class SvgaBitmapTarget internal constructor(
        private val svgaParams: SVGADynamicEntity,
        private val param: SvgaDynamicParam
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Sets the image under the key of the param once loading succeeds. A failed load
            // leaves that key without an image.
            svgaParams.setDynamicImage(resource, param.key)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
