/*
 * Binds list entries as rows with a name, an icon and a check mark that is shown only when the
 * entry is selected.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import view.adapter.BaseBindingAdapter
import mine.binding.SocialMediaItemBinding
import com.valsafen.base.widget.VBViewHolder
import app.model.ListEntry

class SettingItemAdapter() : BaseBindingAdapter<ListEntry, SocialMediaItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SocialMediaItemBinding {
        return SocialMediaItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<SocialMediaItemBinding>, item: ListEntry) {
        holder.vb.apply {
            socialMediaName.text = item.name
            socialMediaCheck.isVisible = item.selected
            // The entry's count field is passed as a drawable resource id, so it has to hold a
            // valid resource id rather than a quantity.
            socialMediaIcon.setImageResource(item.count)
        }
    }
}
