/*
 * Binds each GiftUserGroup into a TextItemBinding row that shows only its groupName; NumberAdapter
 * uses the same text row layout.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.widget.model.GiftUserGroup
import databinding.TextItemBinding

class GiftUserGroupAdapter : BaseBindingAdapter<GiftUserGroup, TextItemBinding>() {

    override fun convert(holder: VBViewHolder<TextItemBinding>, item: GiftUserGroup) {
        holder.vb.text.text = item.groupName
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding {
        return TextItemBinding.inflate(inflater, parent, false)
    }
}
