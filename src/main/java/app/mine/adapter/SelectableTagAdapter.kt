/*
 * Binds language choices as rows showing the option's name, with a status icon and a highlighted
 * background only on the selected option.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import view.adapter.BaseBindingAdapter
import mine.binding.SwitchLanguageItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import app.model.LanguageOption

class SelectableTagAdapter() : BaseBindingAdapter<LanguageOption, SwitchLanguageItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SwitchLanguageItemBinding {
        return SwitchLanguageItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<SwitchLanguageItemBinding>, item: LanguageOption) {
        holder.vb.apply {
            languageText.text = item.name
            // isInvisible keeps the icon's space when it is hidden, so names stay aligned whether
            // or not a row is selected. The color 0 is fully transparent, which clears the
            // highlight on recycled rows.
            languageStatusIcon.isInvisible = !item.selected
            languageLayout.setBackgroundColor(if (item.selected) ContextCompat.getColor(context, R.color.mine_color_202040) else 0)
        }
    }
}
