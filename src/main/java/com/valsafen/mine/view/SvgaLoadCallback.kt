/*
 * Plays a parsed SVGA animation in the given view: on completion it makes the view visible, wraps
 * the entity in an SVGADrawable and starts playback, and on error it leaves the view unchanged.
 */
package com.valsafen.mine.view

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaLoadCallback(private val view: SVGAImageView) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.visibility = View.VISIBLE
        view.setImageDrawable(SVGADrawable(videoItem))
        view.startAnimation()
    }

    /**
     * The view keeps whatever visibility and content it had before.
     */
    override fun onError() {
    }
}
