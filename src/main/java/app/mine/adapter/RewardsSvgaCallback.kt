package app.mine.adapter

import android.view.View
import app.mine.binding.RewardsItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Holds the view holder so the parse result is applied to its svgaIcon.
 */
class RewardsSvgaCallback(
    private val holder: VBViewHolder<RewardsItemBinding>
): SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        holder.vb.svgaIcon.visibility = View.VISIBLE
        holder.vb.svgaIcon.setImageDrawable(SVGADrawable(videoItem))
        holder.vb.svgaIcon.startAnimation()
    }

    /**
     * Failure leaves every view as it is.
     */
    override fun onError() {
    }
}
