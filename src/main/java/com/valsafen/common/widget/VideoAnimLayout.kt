/*
 * A FrameLayout that plays a video in a VideoView while a separate MediaPlayer plays an optional
 * sound. playRemoteVideo starts the sound download, then plays a local copy under cacheDir if one
 * exists, or else downloads the video and plays it through AppExecutor. playLocalFile shows the
 * layout, gives the path to the VideoView and starts the sound only if its download has already
 * finished. The VideoView's completion and error callbacks notify the one PlayFinishListener, and
 * release, also run on detach, stops both players.
 */
package com.valsafen.common.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.valsafen.common.manager.DownloadCallback
import com.valsafen.common.manager.ResourceDownloader
import com.valsafen.common.utils.executor.AppExecutor
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import java.io.File
import java.io.IOException
import t3.VideoAnimBinding
import app.user.PlayerHolder

class VideoAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: VideoAnimBinding
    private var mediaPlayer: MediaPlayer? = null
    private var audioEffectPlayer:ZegoAudioEffectPlayer? = null
    private var soundLocalPath: String? = null
    private var currentVideoPath: String? = null
    /**
     * playRemoteVideo appends the URL path to this directory to look for a local copy.
     */
    private val cacheDir = PathUtils.getExternalAppCachePath() + File.separator + "doli" + File.separator + "mpgift"
    private var playFinishListener: PlayFinishListener? = null

    init {
        // Created only when a Zego engine exists. It is only handed to PlayerHolder; this class
        // never plays through it.
        audioEffectPlayer = ZegoExpressEngine.getEngine()?.createAudioEffectPlayer()
        audioEffectPlayer?.let {
            PlayerHolder.instance.audioPlayer = it
        }
        // Created once here. After release() it stays null, so later playback on this instance
        // runs without sound.
        mediaPlayer = MediaPlayer()
        binding = VideoAnimBinding.inflate(LayoutInflater.from(context), this, true)
        binding.videoView.apply {
            // Puts the video surface above the window content so the animation draws over other
            // views.
            setZOrderOnTop(true)
            setZOrderMediaOverlay(true)
            stopPlayback()
            // The sound is stopped and reset when the video ends, and reset returns it to the idle
            // state so the next setDataSource is accepted.
            setOnCompletionListener { mp ->
                playFinishListener?.onPlayFinished()
                // 停止并重置MediaPlayer，防止异常
                try {
                    mediaPlayer?.let {
                        if (it.isPlaying) {
                            it.stop()
                        }
                        it.reset()
                    }
                } catch (e: Exception) {
                    // 捕获非法状态异常
                    "停止MediaPlayer异常: ${e.message}"
                }
            }
            setOnErrorListener { mp, what, extra ->
                FileUtils.delete(currentVideoPath)
                playFinishListener?.onPlayFinished()
                true
            }
            setOnPreparedListener { mp ->
                // 只有在布局可见时才启动视频
                if (this@VideoAnimLayout.visibility == View.VISIBLE) {
                    start()
                }
            }
        }
    }

    private fun downloadSound(soundPath: String?) {
        if (!soundPath.isNullOrBlank()) {
            // Cleared first so the previous sound is not replayed. If onSuccess has not run by the
            // time playLocalFile checks the path, that playback has no sound.
            soundLocalPath = null
            ResourceDownloader.instance.download(
                1,
                soundPath,  // 音效文件URL
                null,
                object : DownloadCallback {
                    override fun onProgress(progress: Int) { /* 音效下载进度，可忽略 */ }
                    override fun onSuccess(localPath: String) {
                        // 下载成功，保存本地路径
                        soundLocalPath = localPath
                    }
                    override fun onFailed(error: String?) {
                        // 下载失败，忽略音效
                    }
                }
            )
        } else {
            soundLocalPath = null
        }
    }

    /**
     * Each stage has its own try, so a failure in VideoView cleanup does not skip the MediaPlayer
     * release.
     */
    fun release() {
        try {
            // 停止并释放VideoView的所有内部资源
            binding.videoView?.apply {
                stopPlayback() // 从内部调用stop()方法
                suspend()      // 释放所有与媒体相关的内部状态
            }
        } catch (e: Exception) {
            // 记录异常但继续执行其他清理操作
        }

        try {
            // 安全释放MediaPlayer资源
            mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.stop() // 必须在调用release前停止播放
                }
                mp.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            "释放MediaPlayer异常: ${e.message}"
        }
    }

    fun playRemoteVideo(videoUrl: String, configUrl: String, soundPath: String?) {
        // 先下载音效（如果有）
        downloadSound(soundPath)

        val indexOf = videoUrl.indexOf("/", 0, false)
        val subPath = videoUrl.substring(indexOf)
        val localPath = "$cacheDir$subPath"

        // 检查本地是否已有视频缓存
        if (FileUtils.isFileExists(File(localPath))) {
            playLocalFile(localPath)
            return
        }

        // 开始下载视频
        ResourceDownloader.instance.download(
            5, videoUrl, null, object : DownloadCallback {
                override fun onProgress(progress: Int) {
                    // 进度更新（可选）
                }

                override fun onSuccess(videoLocalPath: String) {
                    // 视频下载成功
                    AppExecutor.instance.execute {
                        playLocalFile(videoLocalPath)
                    }
                }

                override fun onFailed(error: String?) {
                    playFinishListener?.onPlayFinished()
                    // After a failed download, mediaPlayer becomes null, so sound stays off for
                    // later plays on this instance.
                    release()
                }
            }
        )
    }

    fun playLocalFile(fileLocalPath: String?) {
        // A blank path counts as a finished playback, so the listener still fires.
        if (fileLocalPath.isNullOrBlank()) {
            playFinishListener?.onPlayFinished()
            return
        }

        try {
            // Set before setVideoPath so the prepared callback finds the layout visible and starts
            // the video.
            visibility = View.VISIBLE // 设置整个布局可见
            currentVideoPath = fileLocalPath
            binding.videoView.apply {
                requestFocus()
                setVideoPath(fileLocalPath)
            }
            // 准备并播放音效（仅当本地音效路径有效时）
            if (!soundLocalPath.isNullOrBlank()) {
                try {
                    mediaPlayer?.reset() // 重置状态
                    mediaPlayer?.setDataSource(soundLocalPath)
                    // This prepares the sound synchronously on the calling thread. Only
                    // IOException is caught here; errors such as IllegalStateException reach the
                    // outer catch.
                    mediaPlayer?.prepare() // 同步准备
                    mediaPlayer?.start()   // 开始播放
                    "开始播放音效: $soundLocalPath"
                } catch (e: IOException) {
                    "播放音效失败: ${e.message}"
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            "startPlayLocalFile error: ${e.message}"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun setPlayFinishListener(listener: PlayFinishListener) {
        // Only the first listener is kept; later calls are ignored.
        if (playFinishListener == null) {
            playFinishListener = listener
        }
    }

    interface PlayFinishListener {
        fun onPlayFinished()
    }
}
