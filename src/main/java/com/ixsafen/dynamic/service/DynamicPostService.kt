/*
 * Runs one publish job at a time inside a started Android service. onStartCommand copies the
 * intent extras into fields, startUpload sends the files to storage through ImageUploader, and
 * each upload listener reports back to a completion check that either sends the JSON post request
 * or fails the job. Progress and outcome reach the UI only as DynamicPostEvent messages on the
 * default EventBus: loading, success or fail. The fields hold the job's shared state, and "-1"
 * marks a failed or missing upload key, both in mediaKey and in each picture's uploadPath. Success
 * and failure both end in stopAndStartWaiting, a success after clearing DynamicCache and a failure
 * after saving the job's state into it.
 */
package com.ixsafen.dynamic.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.DynamicCache
import com.ixsafen.dynamic.util.VideoFrameExtractor
import com.valsafen.common.manager.ConfigManager
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.MediaConverter
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_FAIL
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_LOADING
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_SUCCESS
import com.valsafen.network.business.entity.dynamic.DynamicCacheBean
import com.valsafen.network.business.entity.dynamic.DynamicPostEvent
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ApiManager
import com.valsafen.s3.ImageUploader
import com.valsafen.common.utils.getAppString
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Posts one dynamic per start command. Pictures are uploaded first; a video is compressed, frames
 * are extracted and uploaded, then the video itself is uploaded. The post request is sent only
 * after every upload has reported back. A start command that arrives while a post is still
 * uploading waits until that post ends.
 */
class DynamicPostService : Service() {
    /**
     * Post text, sent as dynamicContent; postDynamic also uses it to choose between dynamic types
     * 2 and 5.
     */
    private var content: String? = ""
    /**
     * Pictures of the current post. Each uploadPath is null or blank before upload, the storage
     * key after a success, and "-1" after a failure.
     */
    private var pictureList: ArrayList<PictureModel>? = null
    /**
     * seeStatus and commentStatus are sent unchanged as dynamicVisible and dynamicCommentLimit.
     */
    private var seeStatus = 0
    private var commentStatus = 0
    /**
     * Video to post. A finished compression replaces its realPath with the compressed file, so
     * frame extraction and the video upload read that file.
     */
    private var localVideo: LocalMedia? = null
    private var friendList: ArrayList<String>? = null
    /**
     * Storage key of the uploaded video, or "-1" while none has been uploaded.
     * onScreenshotsChecked starts the video upload only while it is "-1".
     */
    private var mediaKey: String? = "-1"
    /**
     * Keys of the uploaded video frames, in the order their uploads completed. Its size is
     * compared with the expected frame count to tell when frame uploading is done.
     */
    val screenshotKeys = ArrayList<String>()
    private val dynamicService = ApiManager.getInstance().build(DynamicService::class.java)
    /**
     * width and height are sent unchanged in the post request and saved with a failed post.
     */
    private var width: Int = 0
    private var height: Int = 0
    /**
     * The fields above belong to the post being uploaded, so start commands that arrive meanwhile
     * wait here and are started again once it ends.
     */
    private val waitingPosts = ArrayList<Intent>()
    /**
     * True from the moment onStartCommand accepts a post until stopAndStartWaiting. While it is
     * true, new start commands are queued instead of overwriting the fields.
     */
    private var posting = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * A video hands control to compressVideo, and its chain later sends the post. postDynamic is
     * called directly only when no picture needed uploading and there is no video, for example a
     * text-only post or pictures that all already hold keys.
     */
    private fun startUpload() {
        var isUpload = false
        // 先上传图片
        if (pictureList != null && pictureList!!.isNotEmpty()) {
            for (pictureModel in pictureList!!) {
                // Only pictures with no key, or with the failed marker, are uploaded; a picture
                // that already holds a key is reused as is.
                if (pictureModel.uploadPath.isNullOrBlank() || pictureModel.uploadPath == "-1") {
                    isUpload = true
                    uploadPicture(pictureModel)
                }
            }
            // The loading event carries the first picture's path.
            EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_LOADING, "", pictureList!![0].path ?: ""))
        }

        // 再上传视频
        if (localVideo != null) {
            // 先压缩视频
            compressVideo(localVideo!!)
            // Returning here leaves the post to the compression, screenshot and video upload
            // chain.
            return
        } else {
            EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_LOADING, "", ""))
        }

        // 如果没有上传图片直接上传动态数据
        if (!isUpload) {
            postDynamic()
        }
    }

    /**
     * 上传图片
     */
    private fun uploadPicture(picture: PictureModel) {
        if (picture.path.isNullOrBlank() && picture.uri == null) return
        if (ConfigManager.getConfig() == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile# app config info is null"))
            return
        }
        try {
            var file: File? = null
            // A content URI is resolved to a file path through MediaConverter. fileName is then
            // rebuilt from its text before the first slash plus the resolved path from its first
            // slash, so "upload/a.jpg" with "/storage/b.jpg" becomes "upload/storage/b.jpg".
            if (PictureMimeType.isContent(picture.path)) {
                val contentUri = Uri.parse(picture.path)
                val contentResolver = AppInfo.application.contentResolver
                val videoPath = MediaConverter.getVideoPath(contentUri, contentResolver)
                picture.fileName = picture.fileName!!.substring(0, picture.fileName!!.indexOf("/")) + videoPath!!.substring(videoPath.indexOf("/"))
                file = File(videoPath)
            } else {
                file = File(picture.path!!)
            }

            val format = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
            // When path is set, the key is picture.fileName, which is what onPictureUploaded
            // matches against. A generated key under upload/dynamic/yyyyMM is used only when path
            // is null.
            val fileName = if (picture.path != null) picture.fileName ?: "" else "upload/dynamic/${format}/${file.name}"
            ImageUploader.uploadFile(file, fileName, object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    when (state) {
                        TransferState.COMPLETED -> {
                            Log.e(tag, "上传成功picture---${picture}")
                            // Success and failure both go to onPictureUploaded, which decides when
                            // every picture is done.
                            onPictureUploaded(fileName, true)
                        }

                        TransferState.CANCELED, TransferState.FAILED -> {
                            reportError("upload fail")
                            onPictureUploaded(fileName, false)
                        }

                        else -> {

                        }
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    reportError("[id:${id}]:" + (ex?.message ?: "upload fail"))
                    onPictureUploaded(fileName, false)
                }
            })
        } catch (e: java.lang.Exception) {
            reportError(e.message)
            // Deferred so the failure comes after the started events that startUpload posts.
            MainScope().launch { onPictureUploaded(picture.fileName, false) }
        }
    }

    /**
     * 截取上传截图
     */
    private fun uploadScreenshot(bitmap: Bitmap?) {
        if (bitmap == null) return
        if (ConfigManager.getConfig() == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile# app config info is null"))
            return
        }
        try {
            val format = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
            // The key lies under upload/dynamic/screenshot/yyyyMM and is named by the current time
            // in milliseconds.
            val fileName = "upload/dynamic/screenshot/${format}/${System.currentTimeMillis()}.jpg"
            ImageUploader.uploadImage(bitmap, fileName, object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    when (state) {
                        TransferState.COMPLETED -> {
                            Log.e(tag, "上传截帧picture---${fileName}")
                            // Each finished frame adds its key and then rechecks whether all
                            // expected frames are in.
                            screenshotKeys.add(fileName)
                            onScreenshotsChecked()
                        }

                        TransferState.CANCELED, TransferState.FAILED -> {
                            Log.e(tag, "上传截帧失败---")
                            // A single failed frame fails the whole post and saves it to the
                            // cache.
                            postFailed()
                            saveCacheAndStop()
                        }

                        else -> {

                        }
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    Log.e(tag, "上传截帧失败---${ex!!.message}")
                    postFailed()
                    saveCacheAndStop()
                }
            })
        } catch (e: java.lang.Exception) {
            postFailed()
            saveCacheAndStop()
        }
    }

    /**
     * 上传视频
     */
    private fun uploadVideo(media: LocalMedia) {
        if (media.path.isNullOrBlank()) return
        if (ConfigManager.getConfig() == null) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile# app config info is null"))
            return
        }
        try {
            // After a finished compression, realPath points at the compressed file in
            // externalCacheDir.
            val file: File = File(media.realPath!!)
            val format = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
            val fileName = "upload/dynamic/${format}/${file.name}"
            ImageUploader.uploadFile(file, fileName, object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState?) {
                    when (state) {
                        TransferState.COMPLETED -> {
                            Log.e(tag, "视频上传成功-----${fileName}")
                            // onVideoUploaded either sends the post or fails the job.
                            onVideoUploaded(fileName, true)
                        }

                        TransferState.CANCELED, TransferState.FAILED -> {
                            reportError("upload fail")
                            onVideoUploaded(fileName, false)
                        }

                        else -> {

                        }
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    Log.e(tag, "视频上传进度-----${bytesCurrent}视频上传Total = ${bytesTotal}")
                }

                override fun onError(id: Int, ex: java.lang.Exception?) {
                    reportError("[id:${id}]:" + (ex?.message ?: "upload fail"))
                    onVideoUploaded(fileName, false)
                }
            })
        } catch (e: java.lang.Exception) {
            reportError(e.message)
        }
    }

    private fun compressVideo(media: LocalMedia) {
        val inPath = media.realPath!!
        EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_LOADING, "", inPath))
        // The compressed output goes to the app's external cache directory, named by the current
        // time in milliseconds with a .mp4 extension.
        val outPath: String = externalCacheDir.toString() + File.separator + System.currentTimeMillis() + ".mp4"
        //开始压缩
        GlobalScope.launch {
            FFmpegCommand.runCmd(FFmpegUtils.videoDoubleDown(media.realPath, outPath), createCompressCallback(outPath))
        }
    }

    private fun createCompressCallback(targetPath: String): CommonCallBack {
        return object : CommonCallBack {
            override fun onStart() {
                Log.e(tag, "")
            }

            override fun onComplete() {
                Log.e(tag, "")
                //视频压缩完成
                localVideo!!.realPath = targetPath
                extractScreenshots()
            }

            override fun onProgress(progress: Int, pts: Long) {
                Log.e(tag, "视频压缩进度-----${progress}")
            }

            override fun onError(code: Int, msg: String?) {
                Log.e(tag, "视频压缩错误-----${msg}")
                // On a compression error the original realPath stays, so frames and the upload use
                // the uncompressed video and the post still goes on.
                extractScreenshots()
            }

            override fun onCancel() {
                Log.e(tag, "")
            }
        }
    }

    private fun extractScreenshots() {
        localVideo?.run {
            // Frames are taken at odd seconds. For a 5000 ms video, videoDuration is 5 and frames
            // come at seconds 1, 3 and 5. For 4000 ms, it becomes 3 and frames come at 1 and 3.
            // That is (seconds + 1) / 2 frames, the count onScreenshotsChecked waits for.
            var videoDuration = (duration / 1000).toInt()
            if (videoDuration > 1 && videoDuration % 2 == 0) {
                videoDuration -= 1
            }
            for (sec in 1..videoDuration step 2) {
                // The extractor takes the timestamp in microseconds, so second 3 becomes
                // 3,000,000.
                VideoFrameExtractor.extractFrame(localVideo!!.realPath!!, sec * 1_000_000L) { uploadScreenshot(it) }
            }
            // A video under one second yields no frames. The check runs once here with an expected
            // count of 0 and moves straight on to the video upload.
            if (videoDuration < 1) onScreenshotsChecked()
        }

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The fields still belong to the running post, so this intent is held until that post
        // ends.
        if (posting) {
            intent?.let { waitingPosts.add(it) }
            return START_NOT_STICKY
        }
        posting = true
        // The service instance and its fields outlive a post, so the per-post video key and frame
        // keys are reset here.
        mediaKey = "-1"
        screenshotKeys.clear()
        // With a null intent, the other fields keep the previous post's values.
        intent?.apply {
            content = getStringExtra("extra_content")
            seeStatus = getIntExtra("extra_see_status", 0)
            commentStatus = getIntExtra("extra_comment_status", 0)
            localVideo = getParcelableExtra("extra_video")
            pictureList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra("extra_img_list", PictureModel::class.java)
            } else {
                getParcelableArrayListExtra("extra_img_list")
            }
            friendList =
                if (null == getSerializableExtra("extra_friend_list")) ArrayList() else getSerializableExtra("extra_friend_list") as ArrayList<String>
            width = getIntExtra("extra_width", 0)
            height = getIntExtra("extra_height", 0)
        }
        startUpload()
        return START_NOT_STICKY
    }

    /**
     * The matching picture gets its key, or "-1" on failure. The post goes out once every picture
     * has a non-empty uploadPath and none is "-1". With three pictures, two reports give 2 of 3
     * and the method waits. Three reports with one failure give count 3 but successes 2, so the
     * job fails.
     */
    private fun onPictureUploaded(fileName: String?, status: Boolean) {
        pictureList!!.forEach {
            if (it.fileName == fileName) {
                it.uploadPath = if (status) fileName else "-1"
            }
        }
        var uploadCount = 0
        var uploadSuccessCount = 0
        pictureList!!.forEach {
            if (!it.uploadPath.isNullOrEmpty()) {
                uploadCount++
                if (it.uploadPath != "-1") uploadSuccessCount++
            }
        }
        if (uploadCount == pictureList!!.size && uploadCount == uploadSuccessCount) {
            // 上传发布动态请求
            postDynamic()
        } else if (uploadCount == pictureList!!.size) {
            // 失败提示
            postFailed()
            saveCacheAndStop()
        }
    }

    /**
     * On failure mediaKey is reset before saveCacheAndStop, so the cache records that no video key
     * exists.
     */
    fun onVideoUploaded(key: String, status: Boolean) {
        if (status) {
            mediaKey = key
            // 上传发布动态请求
            postDynamic()
        } else {
            mediaKey = "-1"
            saveCacheAndStop()
            postFailed()
        }
    }

    private fun onScreenshotsChecked() {
        // 检测截图是否上传完毕
        var requestCount =
            ((localVideo!!.duration / 1000 + 1) / 2).toInt()
        if (screenshotKeys.size == requestCount) {
            // The video is uploaded only after all frames; its success callback then calls
            // postDynamic.
            if (localVideo != null && mediaKey == "-1") {
                // 如果有视频需要先上传视频
                uploadVideo(localVideo!!)
            } else {
                // 上传发布动态请求
                postDynamic()
            }
        }
    }

    private fun postDynamic() {
        MainScope().launch {
            val jsonObject = JsonObject()
            // Lists are joined with a trailing comma, so friends "u1" and "u2" become "u1,u2,".
            // Screenshots and picture keys are joined the same way.
            var atUidList = ""
            if (friendList != null && friendList!!.isNotEmpty()) {
                val builder = StringBuilder()
                friendList!!.forEach {
                    builder.append(it).append(",")
                }
                atUidList = builder.toString()
            }

            var screenshots = ""
            if (screenshotKeys.isNotEmpty()) {
                val builder = StringBuilder()
                screenshotKeys.forEach {
                    builder.append(it).append(",")
                }
                screenshots = builder.toString()
            }

            // The type is 1 for text only, 2 for pictures with empty text, 5 for pictures with
            // other text (null included), and 4 for an uploaded video without pictures.
            var type: Int = 1
            val pics = StringBuilder()
            if (pictureList != null && pictureList!!.isNotEmpty()) {
                pictureList!!.forEach {
                    // 图片类型
                    pics.append(it.uploadPath).append(",")
                    type = if (content == "") {2} else {5}
                }
            } else if (mediaKey != "-1") {
                // 视频类型
                pics.append(mediaKey)
                type = 4
            }
            jsonObject.addProperty("dynamicType", type)
            jsonObject.addProperty("dynamicContent", content)
            jsonObject.addProperty("dynamicMedia", pics.toString())
            jsonObject.addProperty("dynamicVisible", seeStatus)
            jsonObject.addProperty("dynamicCommentLimit", commentStatus)
            jsonObject.addProperty("atUidList", atUidList)
            jsonObject.addProperty("screenshots", screenshots)
            jsonObject.addProperty("width", width)
            jsonObject.addProperty("height", height)
            if (screenshotKeys.isNotEmpty()) {
                // This is the first key in screenshotKeys, which holds keys in upload completion
                // order.
                jsonObject.addProperty("videoFirstPin", screenshotKeys[0]) // 视频第一帧
            }
            val body = buildRequestBody(jsonObject)
            // A request that throws (no connection, an HTTP error status) fails the post.
            val response = try { dynamicService.dynamicPost(body) } catch (e: Exception) { null }
            // A missing response and any retCode other than REQUEST_SUCCESS both take the failure
            // path.
            if (response?.retCode == REQUEST_SUCCESS) {
                EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_SUCCESS, "", ""))
                DynamicCache.clear()
                stopAndStartWaiting()
            } else {
                postFailed()
                saveCacheAndStop()
            }
        }
    }

    private fun buildRequestBody(jsonObject: JsonObject): RequestBody {
        // The body is the JSON text encoded as UTF-8 with an application/json type.
        val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaType()
        val jsonString = jsonObject.toString()
        return jsonString.toRequestBody(MEDIA_TYPE_JSON)
    }

    /**
     * Tells listeners the post failed, carrying the localized failure message.
     */
    fun postFailed() {
        EventBus.getDefault()
            .post(DynamicPostEvent(DYNAMIC_POST_FAIL, getAppString(R.string.dynamic_post_failed), ""))
    }

    private fun saveCacheAndStop() {
        // Stores the job as it stands, including each picture's uploadPath and the video key,
        // before ending it.
        val dynamicCacheBean = DynamicCacheBean(
            0,
            0,
            content,
            pictureList,
            localVideo,
            mediaKey,
            friendList,
            seeStatus,
            commentStatus,
            width,
            height
        )
        // 缓存失败数据
        DynamicCache.save(dynamicCacheBean)
        stopAndStartWaiting()
    }

    /** Ends the current post, then starts the posts that waited for it again. */
    private fun stopAndStartWaiting() {
        // posting is cleared first so the restarted commands are accepted. The first to arrive
        // takes the slot, and the rest queue again.
        posting = false
        stopSelf()
        // startService returns before onStartCommand runs, so the list is not changed while it is
        // being iterated. Intents restart in the order they arrived.
        waitingPosts.forEach { startService(it) }
        waitingPosts.clear()
    }

    private fun reportError(message: String?) {
        Log.e(tag, "上传失败---${message}")
        // The failure message is also recorded as a non-fatal exception in Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(Throwable("UploadFile failed:" + "msg:$message"))
    }

    /**
     * The log tag is the simple class name.
     */
    private val tag = DynamicPostService::class.java.simpleName
}
