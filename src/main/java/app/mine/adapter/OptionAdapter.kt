/*
 * Lists LanguageOption choices, showing each name and marking the selected one with a status icon
 * and a highlighted background.
 */
package app.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.mine.binding.LanguageItemBinding
import app.model.LanguageOption
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R

class OptionAdapter : BaseBindingAdapter<LanguageOption, LanguageItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LanguageItemBinding {
        return LanguageItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LanguageItemBinding>, item: LanguageOption) {
        holder.vb.languageText.text = item.name
        // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not shift
        // between selected and unselected.
        holder.vb.languageStatusIcon.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        val bgColor =
            if (item.selected) ContextCompat.getColor(context, R.color.mine_color_202040)
            else Color.TRANSPARENT
        holder.vb.languageLayout.setBackgroundColor(bgColor)
    }
}
