/*
 * Binds badge rows whose emblem is either a static image or an SVGA animation, chosen by a
 * case-insensitive .svga suffix on the URL. Static emblems go through Glide into one view, and
 * SVGA emblems are decoded by the shared SVGAParser into a second view. The code shows only one of
 * the two views at a time. The SVGA view's tag carries the URL being bound, so a decode that
 * finishes late can tell whether the row was rebound in the meantime.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import app.mine.binding.UserBadgeItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.UserBadgeInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

class BadgeAdapter : BaseBindingAdapter<UserBadgeInfo, UserBadgeItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserBadgeItemBinding {
        return UserBadgeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserBadgeItemBinding>, item: UserBadgeInfo) {
        holder.vb.apply {
            mineTvName.text = item.vipTitle
            if (ContextUtils.isActivityAlive(context)) {
                if (item.vipEmblem.endsWith(".svga", ignoreCase = true)) {
                    if (mineIvBadge.isVisible) {
                        Glide.with(context).clear(mineIvBadge)
                        mineIvBadge.isVisible = false
                    }
                    // The tag must be set before the listener is built, because the listener
                    // copies it as the URL its decode belongs to.
                    mineSvgaIv.tag = item.vipEmblem
                    SVGAParser.shareParser().decodeFromURL(URL(item.vipEmblem), BadgeSvgaListener(holder))
                } else {
                    Glide.with(context).load(item.vipEmblem).into(mineIvBadge)
                    mineIvBadge.isVisible = true
                    // Clearing the tag makes any SVGA decode still running for this row fail its
                    // check, so the decode never shows over the static emblem.
                    mineSvgaIv.tag = null
                    if (mineSvgaIv.isVisible) {
                        mineSvgaIv.stopAnimation()
                        mineSvgaIv.isVisible = false
                    }
                }
            }
        }
    }

    class BadgeSvgaListener(private val holder: VBViewHolder<UserBadgeItemBinding>) : SVGAParser.ParseCompletion {
        private val boundUrl: Any? = holder.vb.mineSvgaIv.tag

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Decodes finish asynchronously. If the row has since been bound to a static emblem
            // (tag null) or to a different SVGA URL, the result is dropped.
            if (boundUrl == null || holder.vb.mineSvgaIv.tag != boundUrl) return
            holder.vb.mineSvgaIv.isVisible = true
            holder.vb.mineSvgaIv.setImageDrawable(SVGADrawable(videoItem))
            holder.vb.mineSvgaIv.startAnimation()
        }

        override fun onError() {
        }
    }
}
