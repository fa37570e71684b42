/*
 * Binding-based list adapter that inflates one ItemEmojiBinding per row and, in convert, loads
 * each EmojiItem's bitmap into ivEmoji with Glide.
 */
package app.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.databinding.ItemEmojiBinding
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.widget.emoji.entity.EmojiItem

/**
 * File description:
 * Notes: Emoji process adapter
 */
class EmojiAdapter : BaseBindingAdapter<EmojiItem, ItemEmojiBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ItemEmojiBinding {
        // attachToParent is false so the row is not added to parent here and can be attached by
        // the adapter itself.
        return ItemEmojiBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ItemEmojiBinding>, item: EmojiItem) {
        // Loading happens only when isContextAlive reports the adapter's context alive; otherwise
        // the image view is left untouched.
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(item.bitmap)
                .into(holder.vb.ivEmoji)
        }
    }
}
