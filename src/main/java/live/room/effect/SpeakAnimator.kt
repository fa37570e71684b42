/*
 * Chooses the speaking-indicator drawable and starts or stops SVGA animations on seat views.
 * loadAndPlay records the wanted URL for each view in activeUrls. On a cache hit it plays straight
 * from a small LRU cache of decoded entities; on a miss it starts an SVGAParser URL decode. The
 * decode callback caches the result and applies it only if the view still wants that URL.
 * stopAndHide and the non-playing branches drop a view's entry, so a decode that finishes
 * afterwards is cached but not shown.
 */
package live.room.effect

import android.util.LruCache
import android.view.View
import com.valsafen.common.widget.AutoPlayAnimationView
import com.valsafen.liveroom.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL
import java.util.WeakHashMap

/**
 * 说话动效逻辑（图标 + SVGA）
 */
object SpeakAnimator {

    /**
     * Holds at most 10 decoded entities keyed by URL string; the capacity counts entries, because
     * sizeOf is not overridden.
     */
    private val videoCache = LruCache<String, SVGAVideoEntity>(10)

    /**
     * The URL each view is currently meant to play. A decode result is applied only while it matches.
     */
    private val activeUrls = WeakHashMap<SVGAImageView, String>()

    /**
     * 根据是否神秘人获取说话状态图标
     */
    fun getSpeakAnimationRes(mysterious: Boolean): Int =
        if (mysterious) R.drawable.live_speak_animation_mysterious
        else R.drawable.live_speak_animation

    /**
     * 停止并隐藏 SVGA
     */
    fun stopAndHide(svga: SVGAImageView?) {
        // Removing the entry first means a pending decode for this view will not restart the
        // animation after the view is hidden.
        if (svga != null) activeUrls.remove(svga)
        svga?.stopAnimation()
        svga?.setVisibility(View.GONE)
    }

    /**
     * 加载并播放 SVGA（带缓存 + 错误隐藏）
     */
    fun loadAndPlay(svga: SVGAImageView?, url: String?, playing: Boolean) {
        if (svga == null || url.isNullOrEmpty()) {
            if (svga != null) activeUrls.remove(svga)
            svga?.setVisibility(View.GONE)
            return
        }
        if (!playing) {
            activeUrls.remove(svga)
            svga.setVisibility(View.GONE)
            svga.stopAnimation()
            return
        }
        // The decode callback holds only a weak reference, so a pending download does not keep a
        // detached view alive.
        val weakRef = WeakReference(svga)
        // Written before the cache check, so a later call with a different URL overwrites this
        // entry and makes older callbacks skip the view.
        activeUrls[svga] = url
        val cached = videoCache.get(url)
        if (cached != null) {
            weakRef.get()?.let {
                try {
                    it.setVideoItem(cached)
                    it.startAnimation()
                    it.setVisibility(View.VISIBLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.setVisibility(View.GONE)
                }
            }
        } else {
            try {
                SVGAParser.shareParser().decodeFromURL(URL(url), SvgaLoadCallback(url, weakRef), null)
            } catch (e: Exception) {
                e.printStackTrace()
                weakRef.get()?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 为 AutoPlayAnimationView 设置说话状态图标
     */
    fun applySpeakIcon(animView: AutoPlayAnimationView?, mysterious: Boolean) {
        animView?.setImageResource(getSpeakAnimationRes(mysterious))
    }

    /**
     * playing=true 播放，false 停止并隐藏
     */
    fun playOrStop(svga: SVGAImageView?, url: String?, playing: Boolean) {
        if (playing) loadAndPlay(svga, url, true) else stopAndHide(svga)
    }

    private class SvgaLoadCallback(
        private val url: String,
        private val weakRef: WeakReference<SVGAImageView>
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            videoCache.put(url, videoItem)
            // Skips the view if it has been collected, stopped, or given a different URL since the
            // request was made.
            weakRef.get()?.takeIf { activeUrls[it] == url }?.let {
                try {
                    it.setVideoItem(videoItem)
                    it.startAnimation()
                    it.setVisibility(View.VISIBLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.setVisibility(View.GONE)
                }
            }
        }

        /**
         * A failure only hides the view; nothing is cached, so the next loadAndPlay for this URL
         * decodes again.
         */
        override fun onError() {
            weakRef.get()?.setVisibility(View.GONE)
        }
    }
}
