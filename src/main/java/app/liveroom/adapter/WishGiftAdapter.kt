/*
 * Binds WishGift entries into full-size items that show the gift picture, a progress bar and a
 * "received/total" text built from receiveNum and num.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LiveVpWishGiftBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.WishGift
import view.adapter.BaseBindingAdapter

class WishGiftAdapter : BaseBindingAdapter<WishGift, LiveVpWishGiftBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveVpWishGiftBinding {
        val binding = LiveVpWishGiftBinding.inflate(inflater, parent, false)
        // The root's layout params are replaced with MATCH_PARENT in both directions, overriding
        // the size from the inflated layout, so each item fills its parent.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = lp
        return binding
    }

    override fun convert(holder: VBViewHolder<LiveVpWishGiftBinding>, item: WishGift) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.giftPicture)
                .into(holder.vb.icon)
        }
        // max is set before progress because ProgressBar clamps progress to the current max. For
        // example, num 10 and receiveNum 3 give a bar 30% full and the text 3/10.
        holder.vb.progressBar.max = item.num
        holder.vb.progressBar.progress = item.receiveNum
        holder.vb.progress.text = "${item.receiveNum}/${item.num}"
    }
}
