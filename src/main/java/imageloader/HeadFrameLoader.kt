/*
 * Chooses the loader on each call: the SVGA parser for animated frames on an SVGAImageView, and
 * Glide for every other case.
 */
package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Loads an avatar (head) frame into a view: an SVGA animation when isSvga is set and the view can
 * play one, otherwise a plain image.
 */
object HeadFrameLoader {

    fun load(view: ImageView, url: String?, isSvga: Boolean) {
        // A null or blank address returns at once, so the view keeps whatever it showed before.
        if (url.isNullOrBlank()) return
        if (isSvga && view is SVGAImageView) {
            // An address that does not parse as a URL ends the call without loading anything.
            val target = try {
                URL(url)
            } catch (e: Exception) {
                return
            }
            // The animation starts only after the shared parser has decoded the whole entity.
            SVGAParser.shareParser().decodeFromURL(target, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view.setVideoItem(videoItem)
                    view.startAnimation()
                }

                // A failed decode is ignored and leaves the view unchanged.
                override fun onError() {}
            })
        } else {
            Glide.with(view).load(url).into(view)
        }
    }
}
