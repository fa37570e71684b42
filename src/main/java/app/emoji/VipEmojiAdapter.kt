/*
 * Adapter for VIPEmoji rows: inflates ItemVipEmojiBinding per row, then loads each item's icon as
 * a bitmap through Glide, showing a common default drawable until the image arrives.
 */
package app.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.databinding.ItemVipEmojiBinding
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.message.VIPEmoji

/**
 * File description: Vip emoji adapter
 */
class VipEmojiAdapter : BaseBindingAdapter<VIPEmoji, ItemVipEmojiBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemVipEmojiBinding {
        // Inflated without attaching to parent, leaving attachment to the adapter.
        return ItemVipEmojiBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ItemVipEmojiBinding>, item: VIPEmoji) {
        // Guarded by isContextAlive so no Glide request starts for a context it reports as not
        // alive.
        if (isContextAlive(context)) {
            // asBitmap decodes the icon to a Bitmap; the placeholder is shown while the load is
            // pending.
            Glide.with(context)
                .asBitmap()
                .load(item.getIcon())
                .placeholder(R.drawable.common_icon_default)
                .into(holder.vb.ivEmoji)
        }
    }
}
