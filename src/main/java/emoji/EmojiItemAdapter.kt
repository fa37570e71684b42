/*
 * Shows each EmojiItem's bitmap in a list row: convert hands the item to bindEmojiItem, which
 * loads it through Glide into the row's image view.
 */
package emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.EmojiItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.widget.emoji.entity.EmojiItem
import view.adapter.BaseBindingAdapter

class EmojiItemAdapter: BaseBindingAdapter<EmojiItem, EmojiItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): EmojiItemBinding {
        // Passing false leaves attaching the view to the list itself.
        return EmojiItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(vbViewHolder: VBViewHolder<EmojiItemBinding>, item: EmojiItem) {
        bindEmojiItem(vbViewHolder, item)
    }

    fun bindEmojiItem(holder: VBViewHolder<EmojiItemBinding>, item: EmojiItem) {
        // Without this check Glide.with would get a destroyed activity; when it fails the row
        // keeps whatever image it had.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.bitmap).into(holder.vb.emojiImage)
        }
    }
}
