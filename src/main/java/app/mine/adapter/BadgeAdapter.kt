package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import mine.binding.BadgeBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.UserBadgeInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class BadgeAdapter : BaseBindingAdapter<UserBadgeInfo, BadgeBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BadgeBinding {
        return BadgeBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder, item: UserBadgeInfo) {
        holder.getVb<BadgeBinding>().apply {
            titleText.text = item.vipTitle
            if (ContextUtils.isActivityAlive(context)) {
                if (item.vipEmblem.endsWith(".svga", ignoreCase = true)) {
                    if (emblemImage.isVisible) {
                        Glide.with(context).clear(emblemImage)
                        emblemImage.isVisible = false
                    }
                    SVGAParser.shareParser().decodeFromURL(URL(item.vipEmblem), BadgeSvgaListener(holder))
                } else {
                    Glide.with(context).load(item.vipEmblem).into(emblemImage)
                    emblemImage.isVisible = true
                    if (emblemSvga.isVisible) {
                        emblemSvga.stopAnimation()
                        emblemSvga.isVisible = false
                    }
                }
            }
        }
    }

    class BadgeSvgaListener(private val holder: VBViewHolder) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            holder.getVb<BadgeBinding>().emblemSvga.isVisible = true
            holder.getVb<BadgeBinding>().emblemSvga.setImageDrawable(SVGADrawable(videoItem))
            holder.getVb<BadgeBinding>().emblemSvga.startAnimation()
        }

        override fun onError() {
        }
    }
}
