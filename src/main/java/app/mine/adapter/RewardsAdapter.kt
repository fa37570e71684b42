/*
 * Binds reward rows with an icon, a name and a day count such as "7 days". Icons ending in .svga
 * are decoded by the shared SVGAParser into an animated view, and other icons go through Glide
 * into a static view. The code hides whichever view does not apply. The animated view's tag holds
 * the listener of the latest decode so that stale results are ignored.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import mine.binding.AnchorRewardsItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.Rewards
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class RewardsAdapter : BaseBindingAdapter<Rewards, AnchorRewardsItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AnchorRewardsItemBinding {
        return AnchorRewardsItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<AnchorRewardsItemBinding>, item: Rewards) {
        if (ContextUtils.isActivityAlive(context)) {
            if (item.icon.endsWith(".svga", ignoreCase = true)) {
                if (holder.vb.mineIvRewards.isVisible) {
                    Glide.with(context).clear(holder.vb.mineIvRewards)
                    holder.vb.mineIvRewards.isVisible = false
                }
                val listener = RewardsSvgaListener(holder)
                // The tag is set to this exact listener object. A later bind replaces it, so only
                // the newest decode passes the identity check in onComplete.
                holder.vb.mineSvgaRewards.tag = listener
                SVGAParser.shareParser().decodeFromURL(URL(item.icon), listener)
            } else {
                // Setting the tag to null before the Glide load makes any pending SVGA decode for
                // this row drop its result.
                holder.vb.mineSvgaRewards.tag = null
                Glide.with(context).load(item.icon).placeholder(R.drawable.mine_icon_album_placeholder).into(holder.vb.mineIvRewards)
                holder.vb.mineIvRewards.isVisible = true
                if (holder.vb.mineSvgaRewards.isVisible) {
                    holder.vb.mineSvgaRewards.stopAnimation()
                    holder.vb.mineSvgaRewards.isVisible = false
                }
            }
        }
        holder.vb.apply {
            mineTvRewardsName.text = item.name
            mineTvRewardsDays.text = "${item.days} days"
        }
    }

    class RewardsSvgaListener(private val holder: VBViewHolder<AnchorRewardsItemBinding>) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            // The check compares identity, not URLs, so even a rebind to the same SVGA URL
            // invalidates the earlier decode and only one result is drawn.
            if (holder.vb.mineSvgaRewards.tag !== this) return
            holder.vb.mineSvgaRewards.isVisible = true
            holder.vb.mineSvgaRewards.setImageDrawable(SVGADrawable(videoItem))
            holder.vb.mineSvgaRewards.startAnimation()
        }

        override fun onError() {
        }
    }
}
