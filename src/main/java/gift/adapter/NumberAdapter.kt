/*
 * Binds plain Int values into TextItemBinding rows and shows each number as decimal text;
 * GiftUserGroupAdapter uses the same row layout.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import databinding.TextItemBinding

class NumberAdapter : BaseBindingAdapter<Int, TextItemBinding>() {

    override fun convert(holder: VBViewHolder<TextItemBinding>, number: Int) {
        holder.vb.text.text = number.toString()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): TextItemBinding {
        return TextItemBinding.inflate(inflater, parent, false)
    }
}
