/*
 * Resolves a PictureModel to a local File, derives the storage key, and starts an ImageUploader
 * transfer whose outcome a PictureUploadListener reports back to the view model. A content path is
 * resolved to a real file path through ImageUtils, a plain path is used directly, and a missing
 * path makes Glide fetch picture.uri into its disk cache. Any exception on this path goes to
 * doFail.
 */
package com.lib.live.viewmodel

import android.net.Uri
import com.valsafen.s3.ImageUploader
import com.bumptech.glide.Glide
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.luck.picture.lib.config.PictureMimeType
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

suspend fun OfficialAnnouncementViewModel.PictureUploadCoroutine(picture: PictureModel) {
    try {
        val file: File = if (picture.path != null) {
            if (PictureMimeType.isContent(picture.path)) {
                val uri = Uri.parse(picture.path)
                val contentResolver = AppInfo.getApplication().contentResolver
                val videoPath = ImageUtils.getVideoPath(uri, contentResolver)
                // Keeps fileName up to its last '/' and appends the resolved path's final segment
                // with its slash, e.g. "dir/a.jpg" and "/sd/x/b.mp4" give "dir/b.mp4"; a fileName
                // without '/' gives index -1, so substring throws and doFail runs.
                val baseFileName = picture.fileName!!.substring(
                    0, picture.fileName!!.lastIndexOf("/")
                )
                val suffixFileName = videoPath!!.substring(videoPath.lastIndexOf("/"))
                picture.fileName = baseFileName + suffixFileName
                File(videoPath)
            } else {
                File(picture.path!!)
            }
        } else {
            // No local path: fetch the file for the picture's uri through Glide, bypassing the memory cache
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true)
            // get() blocks the current thread until the download finishes and returns the cached
            // file; this function does not switch dispatcher itself.
            Glide.with(AppInfo.getApplication())
                .downloadOnly()
                .load(picture.uri)
                .apply(options)
                .submit()
                .get()
        }
        // With a local path the key is picture.fileName (empty if null); otherwise it is
        // "upload/me/", the current month as yyyyMM, "/", then the cached file's name.
        val fileName = if (picture.path != null) {
            picture.fileName ?: ""
        } else {
            "upload/me/" + DateUtils.formatDateTimeWithPattern(
                System.currentTimeMillis(),
                "yyyyMM"
            ) + "/" + file.name
        }

        ImageUploader.uploadFile(file, fileName, PictureUploadListener(this, fileName, picture))
    } catch (e: Exception) {
        val msg = e.message
        // A null exception message is passed to doFail as an empty string.
        doFail(msg ?: "")
    }
}
