/*
 * Binds one badge row: it sets the title and shows the emblem either as an SVGA animation parsed
 * from its URL or as a static Glide image, choosing by a case-insensitive ".svga" suffix. The SVGA
 * parse finishes asynchronously in UserBadgeSvgaCallback. The callback stored in the animation
 * view's tag marks the request the row currently expects, so a recycled row ignores results meant
 * for an earlier item. The static branch clears that tag, so a parse still pending cannot later
 * cover the static image.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.UserBadgeInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import app.mine.binding.UserBadgeItemBinding
import view.adapter.BaseBindingAdapter

class UserBadgeAdapter : BaseBindingAdapter<UserBadgeInfo, UserBadgeItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserBadgeItemBinding {
        return UserBadgeItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserBadgeItemBinding>, item: UserBadgeInfo) {
        holder.vb.mineTvName.text = item.vipTitle
        // Image work runs only when isContextAlive() reports true; the title above is set in
        // either case.
        if (context.isContextAlive()) {
            // SVGA emblems play in the animation view, other images go to the plain image view
            if (item.vipEmblem.endsWith(".svga", ignoreCase = true)) {
                // Clearing the Glide request stops an earlier static load from finishing into the
                // hidden image view.
                if (holder.vb.mineIvBadge.isVisible) {
                    Glide.with(context).clear(holder.vb.mineIvBadge)
                    holder.vb.mineIvBadge.visibility = View.GONE
                }
                // Hidden until this URL's parse completes; onComplete is what makes it visible
                // again.
                holder.vb.mineSvgaIv.stopAnimation()
                holder.vb.mineSvgaIv.visibility = View.GONE
                val callback = UserBadgeSvgaCallback(holder)
                // Each bind stores a new callback here, so only the most recent request passes the
                // identity check in onComplete.
                holder.vb.mineSvgaIv.tag = callback
                // The java.net.URL constructor throws MalformedURLException for a malformed emblem
                // string.
                SVGAParser.shareParser().decodeFromURL(URL(item.vipEmblem), callback)
            } else {
                Glide.with(context)
                    .load(item.vipEmblem)
                    .into(holder.vb.mineIvBadge)
                holder.vb.mineIvBadge.visibility = View.VISIBLE
                // A null tag makes any parse still running for this holder fail the identity check
                // in onComplete.
                holder.vb.mineSvgaIv.tag = null
                if (holder.vb.mineSvgaIv.isVisible) {
                    holder.vb.mineSvgaIv.stopAnimation()
                    holder.vb.mineSvgaIv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds one view holder and writes into it when parsing ends, if the row still expects this
     * result. onError changes nothing.
     */
    class UserBadgeSvgaCallback(
        private val holder: VBViewHolder<UserBadgeItemBinding>
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Identity comparison: only the exact instance currently in the tag may write to the
            // view.
            if (holder.vb.mineSvgaIv.tag !== this) return
            holder.vb.mineSvgaIv.visibility = View.VISIBLE
            holder.vb.mineSvgaIv.setImageDrawable(SVGADrawable(videoItem))
            holder.vb.mineSvgaIv.startAnimation()
        }
    }
}
