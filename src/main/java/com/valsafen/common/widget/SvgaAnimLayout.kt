/*
 * Downloads and plays an SVGA animation from a URL inside a FrameLayout, optionally with a
 * matching sound, and reports the end through FinishListener. initLayout inflates the binding and
 * creates a Zego audio effect player and an Android MediaPlayer. It also hooks the SVGA callback
 * that notifies the listener and stops audio when playback ends. playSvga starts the sound
 * download through playSound, then parses the animation. On completion it sets the drawable, plays
 * the sound only if the download has already finished, and starts the animation. Load and memory
 * failures call the listener, and detaching releases both players, while reattaching recreates
 * only the MediaPlayer.
 */
package com.valsafen.common.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valsafen.common.manager.DownloadCallback
import com.valsafen.common.manager.ResourceDownloader
import com.valsafen.common.utils.ImageUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import databinding.SvgaLayoutBinding
import im.zego.zegoexpress.ZegoAudioEffectPlayer
import im.zego.zegoexpress.ZegoExpressEngine
import app.user.PlayerHolder
import java.net.URL

class SvgaAnimLayout : FrameLayout {
    private lateinit var binding: SvgaLayoutBinding
    private var svgaParser: SVGAParser? = null//svga文件的解析
    private var finishListener: FinishListener? = null//动画播放结束
    private var effectPlayer: ZegoAudioEffectPlayer? = null//zego的音频播放器
    private var mediaPlayer: MediaPlayer? = null//使用android的音频播放器
    /**
     * Local file path set only by a successful download in playSound, and null while a download is
     * pending or after it fails.
     */
    private var soundPath: String? = null //动画配套的音乐
    constructor(context: Context) : super(context) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }
    /**
     * Called from every constructor, so every player and the binding exist before any play method
     * runs.
     */
    fun initLayout(context: Context){
        //使用zego的音频播放器
        val zegoExpressEngine = ZegoExpressEngine.getEngine()

        // Null when ZegoExpressEngine.getEngine() returns null, in which case every effectPlayer
        // call in this class is skipped.
        effectPlayer = zegoExpressEngine?.createAudioEffectPlayer()    // 创建 ZegoAudioEffectPlayer 实例

        //记录音效播放器
        effectPlayer?.let { PlayerHolder.getInstance().audioPlayer = it }

        //使用android的音频播放器
        mediaPlayer = MediaPlayer()
        binding = SvgaLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.svgaView.setCallback(object : SVGACallback {
            // The listener is notified before audio stops, so a listener that starts a new
            // animation runs before this cleanup.
            override fun onFinished() {
                //动画播放结束
                finishListener?.onFinish()

                //结束音乐播放 zego
                effectPlayer?.stopAll()

                //结束音乐播放 android
                try {
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.stop()
                    }
                    // Reset returns the MediaPlayer to the idle state, which setDataSource needs
                    // on the next playSvga.
                    mediaPlayer?.reset()
                } catch (e: Exception) {
                    //停止MediaPlayer异常时忽略
                }
            }
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
            override fun onPause() {}
        })
    }
    //预先加载动画音乐
    fun playSound(soundPath : String?){
        // Both branches clear the old path first, so a previous animation's sound is not replayed
        // while a new download is pending or after it fails.
        if (soundPath.isNullOrBlank()) {
            this.soundPath = null
        } else {
            this.soundPath = null
            ResourceDownloader.instance.download(1, soundPath, callback = object :
                DownloadCallback {
                override fun onSuccess(localPath: String) {
                    this@SvgaAnimLayout.soundPath = localPath
                }
                // A failed download leaves soundPath null, so the animation plays without sound.
                override fun onFailed(message: String?) {
                }
                override fun onProgress(p: Int) {
                }
            })
        }
    }
    //开始播放动画 SVGA提供播放完毕的监听
    // svgaConfig  动态元素配置
    fun playSvga(
        svgaUrl: String?,
        svgaConfig: String?,
        soundPath : String? = null,
        finishListener: FinishListener? = null
    ) {
        // Only URLs beginning with "http" are parsed; null or any other value finishes at once
        // without playing.
        if (svgaUrl?.startsWith("http") == true) {
            // A null argument keeps the listener set earlier instead of clearing it.
            if (finishListener != null) {
                this.finishListener = finishListener
            }
            playSound(soundPath)
            svgaParser = SVGAParser.shareParser()
            try {
                svgaParser?.decodeFromURL(URL(svgaUrl), object: SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        try {
                            // A null dynamic item means no dynamic elements were configured, so
                            // the plain video item is shown.
                            val dynamicItem = ImageUtils.requestDynamicItem(svgaConfig)
                            if (dynamicItem != null) {
                                val drawable = SVGADrawable(videoItem, dynamicItem)
                                binding.svgaView.setImageDrawable(drawable)
                            } else {
                                binding.svgaView.setVideoItem(videoItem)
                            }

                            //开始播放音乐
                            if(!this@SvgaAnimLayout.soundPath.isNullOrBlank()){
                                try {
                                    // 确保MediaPlayer处于正确状态
                                    mediaPlayer?.reset()
                                    mediaPlayer?.setDataSource(this@SvgaAnimLayout.soundPath)
                                    // prepare is synchronous, so a large local file delays the
                                    // start of the animation.
                                    mediaPlayer?.prepare()
                                    mediaPlayer?.start()
                                } catch (e: Exception) {
                                    // A sound failure is logged but does not stop the animation
                                    // from starting.
                                    e.printStackTrace()
                                }
                            }
                            binding.svgaView.startAnimation()
                        } catch (e: OutOfMemoryError) {
                            //SVGA播放内存不足
                            this@SvgaAnimLayout.finishListener?.onFinish()
                        }
                    }
                    override fun onError() {
                        this@SvgaAnimLayout.finishListener?.onFinish()
                    }
                })
            } catch (e: Exception) {
                //SVGA加载失败
                this@SvgaAnimLayout.finishListener?.onFinish()
            }
        }else{
            (finishListener ?: this.finishListener)?.onFinish()
        }

    }

    // 重置方法，用于停止所有播放
    fun stopAndReset() {
        // 停止SVGA播放
        binding.svgaView.stopAnimation(true)
        
        // 停止并重置MediaPlayer
        try {
            // Only the MediaPlayer is stopped here; the Zego effect player is left as it is.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.reset()
        } catch (e: Exception) {
            //停止播放时重置MediaPlayer异常时忽略
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The MediaPlayer is recreated here because detaching releases it and sets it to null.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //关闭音频
        PlayerHolder.getInstance().audioPlayer = null
        // The field still holds the destroyed player afterwards, and onAttachedToWindow does not
        // create a new one.
        ZegoExpressEngine.getEngine()?.destroyAudioEffectPlayer(effectPlayer)
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                // Nulling the field lets onAttachedToWindow create a new player and makes later
                // calls skip the released one.
                mediaPlayer = null
            }
        } catch (e: Exception) {
            //释放MediaPlayer异常时忽略
        }
    }

    //动画播放监听
    fun setOnSvgaFinishListener(listener: FinishListener) {
        // Replaces any earlier listener; playSvga also overwrites it whenever it receives a
        // non-null listener.
        this.finishListener = listener
    }

    interface FinishListener {
        fun onFinish()
    }

}
