/*
 * Turns picked media into upload descriptors, finds a video's file path through the media store,
 * loads remote nine-patch images as view backgrounds, and builds SVGA dynamic text and image
 * entities from JSON. The nine-patch path starts with a Glide file download. It then reads the
 * size with readBounds and gets a memory-aware decode config from createDecodeOptions and
 * calcSampleSize. Decoding runs on the IO dispatcher, and the work switches to the main thread to
 * set the background. MemoryUtils is asked about memory state on each call, so the same image can
 * decode at different sizes and pixel formats at different times.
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
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsafen.common.model.PictureModel
import com.valsafen.common.model.SvgaDynamicParam
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.opensource.svgaplayer.SVGADynamicEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object ImageUtils {
    /**
     * 创建上传模型
     */
    fun createUploadModel(module: String, selectedItem: LocalMedia?): PictureModel? {
        // A missing item returns null. Later on, a blank path, a blank mime type or a path with no
        // slash also gives null.
        if (selectedItem == null) {
            return null
        }
        // The compressed file wins whenever compressPath is non-null. An empty compressPath is
        // kept here and then rejected by the blank check below.
        var path: String? = selectedItem.compressPath

        if (path == null) {
            path = selectedItem.realPath
        }

        val now =
            DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")

        if (path.isNullOrBlank()) {
            return null
        }

        val uploadModel = PictureModel()
        uploadModel.path = path

        // A null or blank mime type rejects the item even though a path was found, and uploadModel
        // is dropped with it.
        if (selectedItem.mimeType?.isNotBlank() != true) {
            return null
        }

        try {
            val lastIndex = path.lastIndexOf("/")

            // Keeps everything from the last slash on, slash included: for /a/b/c.jpg this is
            // /c.jpg. A path with no slash gives index -1, so substring throws and the catch
            // returns null.
            uploadModel.fileName = path.substring(lastIndex)
        } catch (_: Exception) {
            return null
        }

        // The result has the form upload/<module>/<yyyyMM> followed by that piece, which starts
        // with its own slash.
        uploadModel.fileName = "upload/" + module + "/" + now + "/" + uploadModel.fileName

        // Content-scheme strings are parsed as they are. Any other path is treated as a local file
        // and wrapped in a file Uri.
        uploadModel.uri = if (PictureMimeType.isContent(path)) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }

        return uploadModel
    }

    /**
     * 计算 inSampleSize（下采样倍数）
     *
     * @param originWidth 原图宽
     * @param originHeight 原图高
     * @param maxPixels 像素上限
     * @return 采样倍数（2 的幂）
     */
    private fun calcSampleSize(originWidth: Int, originHeight: Int, maxPixels: Long): Int {
        var sampleSize = 1
        var pixels = originWidth.toLong() * originHeight

        // Doubles the factor until the pixel count divided by its square fits the cap, so the
        // result is always a power of two. Example: 4000x3000 is 12,000,000 pixels. Against
        // 1,048,576 the factor goes 1, 2, 4 and stops at 4, since 750,000 fits. A zero width or
        // height gives 1.
        while (pixels / (sampleSize * sampleSize) > maxPixels) {
            sampleSize *= 2
        }

        return sampleSize
    }

    /**
     * 创建解码配置
     *
     * @param originWidth 原图宽
     * @param originHeight 原图高
     * @return BitmapFactory.Options
     */
    private fun createDecodeOptions(
        originWidth: Int,
        originHeight: Int
    ): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        // Estimated ARGB_8888 size at four bytes per pixel. Only the middle memory branch uses it.
        val bitmapBytes = originWidth * originHeight * 4L

        val memoryInfo = MemoryUtils.getMemoryInfo()

        // The low-memory check is tested before the high-memory one. Only when neither holds is
        // the size compared with a quarter of available memory. Both flagged states use RGB_565,
        // which takes two bytes per pixel and has no alpha.
        if (MemoryUtils.isLowMemory()) {
            //低内存下 像素超过 262144 时启用 inSampleSize
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inSampleSize =
                calcSampleSize(originWidth, originHeight, 256 * 1024L)
        } else if (MemoryUtils.isMemoryHigh()) {
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inSampleSize =
                calcSampleSize(originWidth, originHeight, 1024 * 1024L)
        } else {
            // 一般内存情况
            if (bitmapBytes > memoryInfo.availableMemory / 4) {
                // Example: 3000x3000 needs 36,000,000 bytes. With 48,000,000 available the quarter
                // is 12,000,000, so sampling applies. 9,000,000 pixels over 4 gives 2,250,000,
                // which is within the 4,194,304 cap, for a factor of 2.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // 需要采样
                options.inSampleSize =
                    calcSampleSize(originWidth, originHeight, 4 * 1024 * 1024L)
            } else {
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inSampleSize = 1
            }
        }

        options.apply {
            inDither = false
            inPurgeable = true
            inInputShareable = true
        }

        return options
    }

    /**
     * 获取图片尺寸
     *
     * @param file 图片文件
     * @return Pair<宽度, 高度>
     */
    private fun readBounds(file: File): Pair<Int, Int> {
        return try {
            val options =
                BitmapFactory.Options().apply { inJustDecodeBounds = true }

            val source = file.inputStream()

            // With inJustDecodeBounds set, the decode reads only the header and fills outWidth and
            // outHeight without allocating pixels.
            BitmapFactory.decodeStream(source, null, options)
            source.close()

            Pair(options.outWidth, options.outHeight)
        } catch (e: Exception) {
            // Any exception, such as a missing file, yields (0, 0), which loadNinePatch treats as
            // unreadable.
            Pair(0, 0)
        }
    }

    /**
     * 根据 URI 获取视频真实路径
     */
    fun getVideoPath(selectedVideoUri: Uri, contentResolver: ContentResolver): String? {
        val columns = arrayOf(MediaStore.Video.Media.DATA)
        val cursor =
            contentResolver.query(selectedVideoUri, columns, null, null, null) ?: return null
        // An empty result closes the cursor and returns null. Every return path closes the cursor.
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        // A provider without the DATA column gives index -1, so the method returns a null path
        // instead of throwing.
        val columnIndex = cursor.getColumnIndex(columns[0])
        val videoPath = if (columnIndex >= 0) cursor.getString(columnIndex) else null
        cursor.close()
        return videoPath
    }

    /**
     * 加载图片(可能是.9图)
     * @param url 图片路径
     * @param targetView 加载到哪个view上（都在这个view的context上）
     * @param block 加载结束后回调
     */
    fun loadNinePatch(
        url: String,
        targetView: View,
        block: () -> Unit
    ) {
        try {
            // Fetches the download as a file, so BitmapFactory decodes the raw bytes itself and
            // can read the nine-patch chunk. Int.MIN_VALUE as the override is Glide's
            // original-size value, and DATA caching keeps the unmodified source.
            Glide.with(targetView).asFile()
                .load(url)
                .timeout(15000)
                .override(Int.MIN_VALUE)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // 将耗时操作放到 IO 线程执行
                        GlobalScope.launch(Dispatchers.IO) {
                            try {
                                // The size is read first so createDecodeOptions can pick sampling
                                // and pixel format before any pixels are allocated. A zero size
                                // ends the load with only the callback.
                                val (originWidth, originHeight) = readBounds(resource)
                                if (originWidth == 0 || originHeight == 0) {
                                    withContext(Dispatchers.Main) {
                                        block()
                                    }
                                    return@launch
                                }


                                //---获取解码option
                                val decodeOptions =
                                    createDecodeOptions(originWidth, originHeight)

                                //---开始装载图片
                                val source = resource.inputStream()
                                val bitmap =
                                    BitmapFactory.decodeStream(source, null, decodeOptions)
                                source.close()

                                if (bitmap == null) {
                                    withContext(Dispatchers.Main) {
                                        block()
                                    }
                                    return@launch
                                }

                                // The bitmap's density decides how NinePatchDrawable scales it
                                // against the target's resource density, so the memory state also
                                // changes the drawn size.
                                bitmap.density =
                                    if (MemoryUtils.isMemoryHigh()) 240
                                    else 480

                                // 检查是否为 9-patch 图
                                val chunk = bitmap.ninePatchChunk

                                // The chunk exists only when the decoded file carries nine-patch
                                // data. A plain image is recycled and the background is left
                                // unchanged.
                                if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
                                    bitmap.recycle()
                                    withContext(Dispatchers.Main) {
                                        block()
                                    }
                                    return@launch
                                }

                                // readPadding supplies the drawable's padding rectangle from the
                                // same chunk that defines the stretch areas.
                                val drawable = NinePatchDrawable(
                                    targetView.context.resources,
                                    bitmap,
                                    chunk,
                                    NinePatchChunkParser.readPadding(chunk),
                                    null
                                )

                                // 设置背景并回调
                                withContext(Dispatchers.Main) {
                                    // Views must be touched on the main thread, so both steps run
                                    // there, and block runs only after the background is set.
                                    targetView.background = drawable
                                    block()
                                }

                                // 注意：不要回收 bitmap
                            } catch (e: Exception) {
                                // An exception here is only printed, and block is not called on
                                // this path.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Glide delivers target callbacks on the main thread, so block runs there
                    // directly.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        block()
                    }

                    // The target keeps no reference to the file, so there is nothing to drop when
                    // Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } catch (e: Exception) {
            // 加载失败时忽略
        }
    }

    /**
     * 解析svga动态添加文字与图片
     */
    fun requestDynamicItem(paramsJson: String?) : SVGADynamicEntity? {
        // The literal string "null" is treated like a missing value. Null, blank or unparsable
        // JSON all give null.
        if (!paramsJson.isNullOrBlank() && paramsJson != "null") {
            try {
                //解析绘制内容
                val list = GsonUtils.fromJson<ArrayList<SvgaDynamicParam>>(
                    paramsJson,
                    object : TypeToken<ArrayList<SvgaDynamicParam>>() {}.type
                )
                //构建参数实体
                val dynamicEntity = SVGADynamicEntity()

                //循环动态参数模型对象
                list.forEach { data ->

                    when (data.type) {
                        // Type 0 adds centered, filled text under data.key. A textColor that
                        // Color.parseColor rejects throws, and the catch then discards the whole
                        // entity. Types other than 0 and 1 are skipped.
                        0 -> {
                            //文字参数
                            val textPaint = TextPaint()

                            textPaint.apply {
                                color = Color.parseColor(data.textColor)
                                textSize = data.textSize
                                style = Paint.Style.FILL
                                textAlign = Paint.Align.CENTER
                            }

                            dynamicEntity.setDynamicText(data.value, textPaint, data.key)
                        }
                        // Type 1 fetches a circle-cropped bitmap, sized to data.width by
                        // data.height, through the application context.
                        1 -> {
                            //图片参数
                            val imagePath = data.value

                            // 图片地址无效时直接返回当前实体，不再处理后续参数
                            if (imagePath.isEmpty() || !imagePath.startsWith("http")) {
                                return dynamicEntity
                            }

                            //下载
                            Glide.with(AppInfo.application)
                                .asBitmap().load(imagePath).circleCrop()
                                .override(data.width, data.height)
                                .timeout(10 * 1000).into(object : CustomTarget<Bitmap>() {
                                    // This runs once the download finishes, which can be after the
                                    // method has returned. The returned entity may therefore gain
                                    // images later, and a failed download adds nothing.
                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        dynamicEntity.setDynamicImage(resource, data.key)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {

                                    }
                                })
                        }
                    }
                }

                return dynamicEntity
            } catch (e: Exception) {
                return null
            }
        }

        return null
    }
}
