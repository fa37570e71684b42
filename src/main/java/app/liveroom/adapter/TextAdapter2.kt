/*
 * Binds plain strings into single-text rows. convert forwards to bindItem.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.TextItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import view.adapter.BaseBindingAdapter

class TextAdapter2 : BaseBindingAdapter<String, TextItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding {
        return TextItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<TextItemBinding>, item: String) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<TextItemBinding>, item: String) {
        // The binding's root view is itself the text view, so the string is assigned to it
        // directly.
        holder.vb.root.text = item
    }

}
