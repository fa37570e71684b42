/*
 * Shows each VIPEmoji's icon in a list row: convert passes the item to bindVipEmoji, which has
 * Glide load the icon, showing common_icon_default until it arrives. Nothing is loaded when the
 * adapter's context is not an alive activity.
 */
package emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.VipEmojiItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.message.VIPEmoji
import view.adapter.BaseBindingAdapter

class VipEmojiAdapter: BaseBindingAdapter<VIPEmoji, VipEmojiItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VipEmojiItemBinding {
        return VipEmojiItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(myVH: VBViewHolder<VipEmojiItemBinding>, item: VIPEmoji) {
        bindVipEmoji(myVH, item)
    }

    fun bindVipEmoji(holder: VBViewHolder<VipEmojiItemBinding>, item: VIPEmoji) {
        if (ContextUtils.isActivityAlive(context)) {
            // asBitmap makes Glide decode a static bitmap, so an animated icon shows only its
            // first frame.
            Glide.with(context).asBitmap().load(item.icon)
                .placeholder(R.drawable.common_icon_default).into(holder.vb.emojiImage)
        }
    }
}
