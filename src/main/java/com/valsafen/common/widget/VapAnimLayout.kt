/*
 * Plays a VAP animation through AnimView, with an optional separate sound file. playFromSource
 * starts the sound download through ResourceDownloader, then either plays an asset directly or
 * resolves a URL through VapCacheManager. A URL is downloaded when it is not cached, and the local
 * file goes to playVap via post. The AnimView listener is reinstalled before each start: it shows
 * the view, starts the MediaPlayer from soundLocalPath when the sound is ready, and on completion
 * resets the player and calls PlayFinishListener. stopAndHide and onDetachedFromWindow undo this;
 * once the player is released it is not recreated.
 */
package com.valsafen.common.widget

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valsafen.common.utils.AppInfo
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.valsafen.common.manager.DownloadCallback
import com.valsafen.common.manager.ResourceDownloader
import databinding.ViewVapAnimBinding
import java.io.File
import java.io.IOException
import app.user.PlayerHolder
import vap.VapCacheManager

class VapAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    private val binding: ViewVapAnimBinding
    private val animView: AnimView
    private val vapCacheManager: VapCacheManager

    /**
     * Cleared at each loadSound and set only by a successful download, so it reflects the current
     * source's sound or null.
     */
    private var soundLocalPath: String? = null
    /**
     * Created with the view; after release in onDetachedFromWindow or releaseMediaPlayer it is
     * null, and every mediaPlayer?. call becomes a no-op.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * Called on normal completion and when starting playback throws; onFailed hides the view
     * without calling it.
     */
    private var playFinishListener : PlayFinishListener? = null

    init {
        binding = ViewVapAnimBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        animView = binding.liveVapGift
        // Released in onDetachedFromWindow along with the player.
        vapCacheManager = VapCacheManager.getInstance(context)
    }

    private fun getVapPlayListener(): VapPlayListener? {
        return null
    }

    /**
     * onVideoStart reads soundLocalPath once, so the sound plays only if this download has
     * succeeded before the animation starts; otherwise that run is silent.
     */
    private fun loadSound(soundPath : String?){
        if(soundPath.isNullOrBlank()){
            soundLocalPath = null
            return
        }
        soundLocalPath = null
        ResourceDownloader.instance.download(
            1,
            soundPath,
            callback = object : DownloadCallback {
                override fun onSuccess(localPath: String) {
                    soundLocalPath = localPath
                }
                override fun onFailed(errorMsg: String?) {}
                override fun onProgress(progress: Int) {}
            }
        )
    }

    private fun setupAnimListener() {
        // setAnimListener replaces any earlier listener, so reinstalling it before each start
        // leaves exactly one active listener.
        animView.setAnimListener(object : IAnimListener {
            override fun onVideoComplete() {
                post {
                    getVapPlayListener()?.onEnd()
                    try {
                        // stop() runs only while playing; reset() then returns the player to idle
                        // so the next onVideoStart can set a new data source. Exceptions from
                        // either call are ignored.
                        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                            mediaPlayer?.stop()
                        }
                        mediaPlayer?.reset()
                    } catch (e: Exception) {
                    }

                    if(playFinishListener != null){
                        playFinishListener!!.onFinish()
                    }
                }
            }

            override fun onVideoDestroy() {}

            override fun onFailed(errorType: Int, errorMsg: String?) {
                post {
                    // A failed playback hides the layout; PlayFinishListener is not called on this
                    // path.
                    setVisibility(GONE)
                    getVapPlayListener()?.onError(errorMsg ?: "播放失败")
                }
            }

            override fun onVideoStart() {
                post {
                    setVisibility(VISIBLE)
                    getVapPlayListener()?.onStart()
                }

                // This part is not posted: the sound is prepared and started inside the callback
                // itself.
                if(soundLocalPath.isNullOrBlank()){
                    return
                }
                try {
                    // reset, setDataSource, prepare, start is the order MediaPlayer's state
                    // machine needs; prepare blocks until the file is ready. Only IOException is
                    // caught here.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(soundLocalPath)
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                // 不需要处理
            }

            // Makes both this layout and the AnimView visible before frames render; true is
            // returned for every config.
            override fun onVideoConfigReady(animConfig: AnimConfig): Boolean {
                post {
                    if (visibility != VISIBLE) {
                        visibility = VISIBLE
                    }
                    if (animView.visibility != VISIBLE) {
                        animView.visibility = VISIBLE
                    }
                }
                return true
            }
        })
    }

    /**
     * A missing or unreadable file returns silently, without calling PlayFinishListener. Otherwise
     * any running animation is stopped and the player reset, then the listener is reinstalled and
     * startPlay is posted; a throw anywhere here calls PlayFinishListener.
     */
    private fun playVap(localFilePath: String, vapConfig: String?,soundPath: String?) {
        try {
            val localFile = File(localFilePath)
            if (!localFile.exists()) {
                return
            }

            if (!localFile.canRead()) {
                return
            }

            if (animView.isRunning()) {
                animView.stopPlay()
                // 等待之前的播放停止
                Thread.sleep(300)
            }

            try {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.reset()
            } catch (e: Exception) {
            }

            setupAnimListener()
            post {
                try {
                    animView.startPlay(localFile)
                } catch (e: Exception) {
                    if(playFinishListener != null){
                        playFinishListener!!.onFinish()
                    }
                }
            }
            postDelayed({ }, 1000)
        } catch (e: Exception) {
            if(playFinishListener != null){
                playFinishListener!!.onFinish()
            }
        }
    }

    /**
     * 监听生命周期，自动释放资源
     */
    override fun onDetachedFromWindow() {
        // stopAndHide runs before the release below because it still stops and resets the player.
        super.onDetachedFromWindow()
        
        // 停止播放动画
        stopAndHide()
        vapCacheManager.release()
        // 清理MediaPlayer引用
        PlayerHolder.getInstance().audioPlayer = null

        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
    }

    /**
     * After this call, later animations on this view play without sound, because the player is
     * never recreated.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.let {
            it.release()
            mediaPlayer = null
        }
    }


    /**
     * 播放VAP动画
     * 
     * @param localAsset true表示从本地Assets资源播放，false表示从网络URL播放
     * @param vapUrl 资源路径或网络URL
     */
    fun playFromSource(localAsset: Boolean, vapUrl: String, vapConfig: String?,sound: String?) {
        // Runs before either branch, so the sound download proceeds while the animation loads.
        loadSound(sound)
        if (localAsset) {
            // 从本地播放
            setupAnimListener()
            // Asset playback starts right away, without playVap's file checks and without stopping
            // a running animation or resetting the player first.
            animView.startPlay(AppInfo.getApplication().assets, vapUrl)
        } else {
            // 从网络播放
            if (!TextUtils.isEmpty(vapUrl) && vapUrl.startsWith("http")) {
                try {
                    // Exceptions thrown while resolving the path or starting the download are
                    // swallowed, so nothing plays and PlayFinishListener is not called.
                    val localPath = vapCacheManager.getLocalPath(vapUrl)
                    if (!TextUtils.isEmpty(localPath)) {
                        // 文件存在，直接播放
                        post { playVap(localPath!!, vapConfig,sound) }
                    } else {
                        // 下载文件
                        vapCacheManager.download(vapUrl,
                            object : VapCacheManager.DownloadListener {
                                override fun onProgress(progress: Int) {
                                    getVapPlayListener()?.onDownloading(progress)
                                }

                                // Playback is posted to this view's queue, which runs it on the
                                // main thread.
                                override fun onSuccess(localFilePath: String) {
                                    getVapPlayListener()?.onDownloadSuccess()
                                    post {
                                        playVap(localFilePath, vapConfig,sound)
                                    }
                                }
                                override fun onFinish() {
                                    getVapPlayListener()?.onDownloadFinish()
                                }

                                override fun onError(errorMsg: String) {
                                    getVapPlayListener()?.onError(errorMsg)
                                }
                            })
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 停止动画，隐藏视图
     */
    fun stopAndHide() {
        // Safe to call repeatedly. The view is hidden unless stopPlay() itself throws.
        try {
            // The animation stops first, then the player, then the view is hidden.
            animView.stopPlay()

            // 停止MediaPlayer
            try {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                // 重置MediaPlayer状态
                mediaPlayer?.reset()
            } catch (e: Exception) {
            }

            visibility = GONE
        } catch (e: Exception) {
        }
    }

    /**
     * 获取VAP缓存大小
     */
    fun getCacheSize(): Long {
        // Delegates to VapCacheManager.
        return vapCacheManager.getCacheSize()
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setPlayFinishListener(listener : PlayFinishListener){
        playFinishListener = listener
    }

    fun setVapPlayListener(listener: VapPlayListener?){

    }

    interface VapPlayListener{
        fun onDownloadSuccess()

        fun onDownloadFinish()

        fun onDownloading(progress : Int)

        fun onStart()

        fun onEnd()

        fun onSoundStart()

        fun onSoundEnd()

        fun onError(error : String?)

    }

    /**
     * Fires at most once per playback, on completion or on a start that throws.
     */
    interface PlayFinishListener {
        fun onFinish()
    }
}
