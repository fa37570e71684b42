/*
 * Handles SVGA parse results for one rewards row. On success it reveals the row's SVGA view, wraps
 * the parsed entity in a drawable and starts playback. On error nothing in the row changes.
 */
package app.mine.adapter

import android.view.View
import mine.binding.AnchorRewardsItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class RewardsSvgaCallback(
    private val holder: VBViewHolder<AnchorRewardsItemBinding>
): SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        holder.vb.mineSvgaRewards.visibility = View.VISIBLE
        holder.vb.mineSvgaRewards.setImageDrawable(SVGADrawable(videoItem))
        holder.vb.mineSvgaRewards.startAnimation()
    }

    override fun onError() {
    }
}
