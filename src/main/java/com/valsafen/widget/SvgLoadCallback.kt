/*
 * Callback that puts a parsed SVGA animation into the given view, makes the view visible and
 * starts playback.
 */
package com.valsafen.widget

import androidx.core.view.isVisible
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgLoadCallback(
    private val svgaImageView: SVGAImageView
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        svgaImageView.isVisible = true
        svgaImageView.setImageDrawable(SVGADrawable(videoItem))
        svgaImageView.startAnimation()
    }
    /**
     * Parse errors are ignored, leaving the view unchanged.
     */
    override fun onError() {}
}
