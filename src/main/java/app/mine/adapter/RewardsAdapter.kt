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

    override fun convert(holder: VBViewHolder, item: Rewards) {
        if (ContextUtils.isActivityAlive(context)) {
            if (item.icon.endsWith(".svga", ignoreCase = true)) {
                if (holder.getVb<AnchorRewardsItemBinding>().rewardsIcon.isVisible) {
                    Glide.with(context).clear(holder.getVb<AnchorRewardsItemBinding>().rewardsIcon)
                    holder.getVb<AnchorRewardsItemBinding>().rewardsIcon.isVisible = false
                }
                SVGAParser.shareParser().decodeFromURL(URL(item.icon), RewardsSvgaListener(holder))
            } else {
                Glide.with(context).load(item.icon).placeholder(R.drawable.mine_icon_album_placeholder).into(holder.getVb<AnchorRewardsItemBinding>().rewardsIcon)
                holder.getVb<AnchorRewardsItemBinding>().rewardsIcon.isVisible = true
                if (holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.isVisible) {
                    holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.stopAnimation()
                    holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.isVisible = false
                }
            }
        }
        holder.getVb<AnchorRewardsItemBinding>().apply {
            rewardsNameText.text = item.name
            rewardsDaysText.text = "${item.days} days"
        }
    }

    class RewardsSvgaListener(private val holder: VBViewHolder) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.isVisible = true
            holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.setImageDrawable(SVGADrawable(videoItem))
            holder.getVb<AnchorRewardsItemBinding>().rewardsSvga.startAnimation()
        }

        override fun onError() {
        }
    }
}
