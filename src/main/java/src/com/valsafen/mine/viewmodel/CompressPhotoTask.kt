/*
 * Compresses one image URI with Luban into the view model's anchorDir and wraps the output in a
 * LocalMedia. When lensFacing is 0 it reads the EXIF orientation from the source file before
 * compressing and writes that value onto the compressed file afterwards. The companion helpers
 * name outputs as CMP_ plus the current millis plus the source suffix, and keep GIFs out of
 * compression. Any exception thrown along the way is printed and turned into a null result.
 */
package com.valsafen.mine.viewmodel

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.util.FileUtils
import java.io.File
import top.zibin.luban.Luban

class CompressPhotoTask(
    private val lensFacing: Int,
    private val model: AnchorCameraViewModel,
    private val uri:String,
) {
    companion object {
        /**
         * Keeps the text from the last dot on, so "a.b.jpeg" becomes "CMP_<millis>.jpeg" and a
         * name with no dot gets ".jpg".
         */
        fun buildCompressedName(name: String): String {
            val dot = name.lastIndexOf(".")
            val suffix = if (dot != -1) name.substring(dot) else ".jpg"
            return "CMP_${System.currentTimeMillis()}$suffix"
        }

        // GIFs are left uncompressed
        fun shouldCompress(path: String?): Boolean {
            return !path.isNullOrEmpty() && !path.endsWith(".gif", ignoreCase = true)
        }
    }

    fun execute(): LocalMedia? {
        try {
            // Holds the EXIF orientation tag value; 1 equals ORIENTATION_NORMAL and is only read
            // again when lensFacing is 0.
            var degrees = 1
            if (lensFacing == 0) {
                // ExifInterface is opened on a File here, so the URI is first resolved to a
                // filesystem path.
                val mPath = FileUtils.getPath(model.app, Uri.parse(uri))
                val file = File(mPath)
                val exifInterface = ExifInterface(file)
                degrees = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(model.anchorDir)
            val compressList =
                Luban.with(model.app)
                    .load(Uri.parse(uri))
                    .ignoreBy(100)
                    .setTargetDir(model.anchorDir)
                    .setRenameListener { cName -> buildCompressedName(cName) }
                    .filter { path -> shouldCompress(path) }
                    .get()
            val result = LocalMedia()
            // An empty list leaves compressPath as an empty string rather than null.
            if (compressList.isNullOrEmpty()) {
                result.compressPath = ""
                result.fileName = ""
            } else {
                result.compressPath = compressList[0].absolutePath
                result.fileName = compressList[0].name
            }
            result.mimeType = "image/jpeg"
            result.isCompressed = true
            result.path = uri
            if (lensFacing == 0) {
                // carry the original orientation over to the compressed file
                val exifInterface = ExifInterface(File(result.compressPath!!))
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, degrees.toString())
                exifInterface.saveAttributes()
            }
            // Callers get null only from the catch, so a returned LocalMedia always has mimeType,
            // isCompressed and path set.
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
