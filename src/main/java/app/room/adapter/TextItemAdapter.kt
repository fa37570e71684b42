/*
 * Shows plain strings in a list. Each row's root view is itself the text view, and convert writes
 * the item string straight into it.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import app.liveroom.binding.TextItemBinding
import view.adapter.BaseBindingAdapter

class TextItemAdapter : BaseBindingAdapter<String, TextItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding =
        TextItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<TextItemBinding>, item: String) {
        holder.vb.root.text = item
    }

}
