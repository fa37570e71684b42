/*
 * currentUrl records the latest requested URL, and each decode callback compares its own URL with
 * it before showing anything. playSvga sets the loop behaviour and then calls loadSvga; clearSvga
 * resets the URL so that results still in flight are dropped.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * SVGA view for room frames: loads an animation from a URL and plays it. A result that arrives
 * after the view was given another URL (a recycled list row) is dropped.
 */
open class RoomBoxSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private var currentUrl: String? = null

    /** loopCount 0 repeats forever; clearAtEndIfNoLoop clears the last frame when a finite run ends. */
    fun playSvga(url: String?, loopCount: Int = 0, clearAtEndIfNoLoop: Boolean = true) {
        loops = loopCount
        // Endless loops always clear on stop, while a finite run clears only when asked; loopCount
        // 2 with false keeps the final frame.
        clearsAfterStop = loopCount == 0 || clearAtEndIfNoLoop
        loadSvga(url, 0, true)
    }

    fun loadSvga(url: String?, position: Int = 0, autoPlay: Boolean = true) {
        // A blank URL returns before currentUrl changes, so a pending earlier load can still show.
        if (url.isNullOrBlank()) return
        // This is set before parsing, so even a malformed URL cancels an earlier pending result.
        currentUrl = url
        val target = try {
            URL(url)
        } catch (e: Exception) {
            return
        }
        SVGAParser.shareParser().decodeFromURL(target, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // If the same URL is requested twice, both results get through.
                if (currentUrl != url) return
                setVideoItem(videoItem)
                if (autoPlay) startAnimation()
            }

            // On failure nothing changes, and any earlier video item stays set.
            override fun onError() {}
        })
    }

    fun startSvga() = startAnimation()

    fun stopSvga() = stopAnimation()

    fun clearSvga() {
        currentUrl = null
        clear()
    }
}
