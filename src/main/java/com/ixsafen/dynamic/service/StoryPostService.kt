/*
 * Runs one upload-then-publish pass at a time, reading the story from the start intent's extras
 * into fields that the upload callbacks and the publish coroutine later read back. onStartCommand
 * takes the first picture, or else the video, and sends any file without a stored key through the
 * S3 uploader, wrapped by listener. postStory then sends the JSON body. Every ending goes through
 * stopAndStartWaiting, which clears the busy flag and replays queued intents; failAndStop first
 * stores the current fields in the story cache.
 */
package com.ixsafen.dynamic.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.DynamicStoryCache
import com.ixsafen.dynamic.util.VideoFrameExtractor
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_FAIL
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_LOADING
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_SUCCESS
import com.valsafen.network.business.entity.dynamic.DynamicPostEvent
import com.valsafen.network.business.entity.dynamic.StoryCacheBean
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ApiManager
import com.valsafen.s3.ImageUploader
import com.valsafen.common.utils.getAppString
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Posts one story per start command, the story counterpart of DynamicPostService: the picture,
 * or the video with its first frame, is uploaded first, then the story is published. Progress is
 * reported with DynamicPostEvent (2 started, 1 published, 3 failed); a failed story is kept in
 * DynamicStoryCache so the moment tab can send it again.
 */
class StoryPostService : Service() {
    private var pictureList: ArrayList<PictureModel>? = null
    private var localVideo: LocalMedia? = null
    /**
     * The -1 marker means no video key yet; postStory sends this value as storyMedia when there is
     * no picture, and failAndStop caches it.
     */
    private var videoPath: String? = "-1"
    /**
     * Reset for each story and set only when the first-frame upload completes; postStory adds
     * videoFirstPin only when it is non-null.
     */
    private var firstFrameKey: String? = null
    private var width: Int = 0
    private var height: Int = 0
    private val dynamicService = ApiManager.getInstance().build(DynamicService::class.java)
    private val tag = StoryPostService::class.java.simpleName
    /**
     * The fields above belong to the story being posted, so start commands that arrive meanwhile
     * wait here and are started again once it ends.
     */
    private val waitingPosts = ArrayList<Intent>()
    /**
     * True from the start of a story until stopAndStartWaiting; while it is true, onStartCommand
     * only queues the intent.
     */
    private var posting = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (posting) {
            intent?.let { waitingPosts.add(it) }
            return START_NOT_STICKY
        }
        posting = true
        videoPath = "-1"
        firstFrameKey = null
        intent?.apply {
            localVideo = getParcelableExtra("extra_video")
            pictureList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra("extra_img_list", PictureModel::class.java)
            } else {
                getParcelableArrayListExtra("extra_img_list")
            }
            width = getIntExtra("extra_width", 0)
            height = getIntExtra("extra_height", 0)
        }
        // Only the first picture is posted, and a picture wins over a video when the intent
        // carries both.
        val picture = pictureList?.firstOrNull()
        val video = localVideo
        if (picture != null) {
            EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_LOADING, "", picture.path ?: ""))
            // A picture that already holds an upload key, such as one restored from the cache
            // after a failed publish, is published without uploading again; a blank key or -1
            // means the file still has to be sent.
            if (!picture.uploadPath.isNullOrBlank() && picture.uploadPath != "-1") {
                postStory()
            } else {
                // On failure the key becomes -1, so a cached copy of this story uploads the file
                // again when it is resent.
                upload(File(picture.path ?: ""), storyKey(File(picture.path ?: "").name)) { key ->
                    picture.uploadPath = key ?: "-1"
                    if (key != null) postStory() else failAndStop()
                }
            }
        } else if (video != null) {
            val path = video.realPath ?: video.path ?: ""
            EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_LOADING, "", path))
            // The frame at time 0 becomes the cover; if it cannot be read, the video is posted
            // without one.
            VideoFrameExtractor.extractFrame(path, 0L) { bitmap ->
                if (bitmap != null) {
                    val frameKey = storyKey("screenshot/${System.currentTimeMillis()}.jpg")
                    // The semicolon splits the lambda: uploadVideo runs whether or not the frame
                    // upload succeeded, and only the stored key depends on ok.
                    ImageUploader.uploadImage(bitmap, frameKey, listener { ok -> if (ok) firstFrameKey = frameKey; uploadVideo(path) })
                } else {
                    uploadVideo(path)
                }
            }
        } else {
            // With neither a picture nor a video there is nothing to post, so the service stops at
            // once and releases the queued intents.
            stopAndStartWaiting()
        }
        return START_NOT_STICKY
    }

    private fun uploadVideo(path: String) {
        if (videoPath != "-1") {
            postStory()
            return
        }
        upload(File(path), storyKey(File(path).name)) { key ->
            videoPath = key ?: "-1"
            if (key != null) postStory() else failAndStop()
        }
    }

    private fun storyKey(name: String): String {
        // The folder is the current year and month as six digits, so a file a.mp4 lands under
        // upload/story/, then that month's folder, then a.mp4.
        val month = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), "yyyyMM")
        return "upload/story/${month}/${name}"
    }

    private fun upload(file: File, key: String, done: (String?) -> Unit) {
        try {
            // On success the key, not the file path, is handed to done; a synchronous throw from
            // the uploader reaches done as null, just like a failed transfer.
            ImageUploader.uploadFile(file, key, listener { ok -> done(if (ok) key else null) })
        } catch (e: Exception) {
            Log.e(tag, "upload failed: ${e.message}")
            done(null)
        }
    }

    private fun listener(done: (Boolean) -> Unit) = object : TransferListener {
        // The flag makes done run once even if a transfer reports both onError and a final state,
        // which would otherwise publish or fail the story twice.
        private var called = false

        private fun finish(ok: Boolean) {
            if (called) return
            called = true
            done(ok)
        }

        override fun onStateChanged(id: Int, state: TransferState?) {
            when (state) {
                TransferState.COMPLETED -> finish(true)
                TransferState.CANCELED, TransferState.FAILED -> finish(false)
                else -> {}
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

        override fun onError(id: Int, ex: Exception?) {
            Log.e(tag, "upload failed: ${ex?.message}")
            finish(false)
        }
    }

    private fun postStory() {
        MainScope().launch {
            val picture = pictureList?.firstOrNull()
            val json = JsonObject()
            // storyType 2 is a picture and 3 a video, as StoryDetailInfoFragment shows them.
            json.addProperty("storyType", if (picture != null) 2 else 3)
            json.addProperty("storyMedia", picture?.uploadPath ?: videoPath)
            json.addProperty("width", width)
            json.addProperty("height", height)
            firstFrameKey?.let { json.addProperty("videoFirstPin", it) }
            // A network exception becomes a null result, so it takes the same failure path as a
            // non-success retCode.
            val result = try {
                dynamicService.storyPost(json.toString().toRequestBody("application/json;charset=utf-8".toMediaType()))
            } catch (e: Exception) {
                null
            }
            if (result?.retCode == REQUEST_SUCCESS) {
                EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_SUCCESS, "", ""))
                DynamicStoryCache.instance.clearStoryCache()
                stopAndStartWaiting()
            } else {
                failAndStop()
            }
        }
    }

    private fun failAndStop() {
        EventBus.getDefault().post(DynamicPostEvent(DYNAMIC_POST_FAIL, getAppString(R.string.dynamic_post_failed), ""))
        // The cached bean keeps the picture list with whatever uploadPath each picture now has,
        // plus videoPath.
        DynamicStoryCache.instance.saveStoryCache(StoryCacheBean(pictureList, localVideo, videoPath, width, height))
        stopAndStartWaiting()
    }

    /** Ends the current story, then starts the stories that waited for it again. */
    private fun stopAndStartWaiting() {
        // The flag is cleared before the replay. Each replayed intent reaches onStartCommand
        // later, so the first one starts posting and the rest are queued again.
        posting = false
        stopSelf()
        waitingPosts.forEach { startService(it) }
        waitingPosts.clear()
    }
}
