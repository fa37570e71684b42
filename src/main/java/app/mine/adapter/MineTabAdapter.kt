/*
 * Fills one tab cell with its name, text color and icon; the icon load is skipped unless the
 * activity is alive.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.MineTabInfo
import mine.binding.TabInfoBinding
import view.adapter.BaseBindingAdapter

class MineTabAdapter : BaseBindingAdapter<MineTabInfo, TabInfoBinding>() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): TabInfoBinding {
        return TabInfoBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<TabInfoBinding>, item: MineTabInfo) {

        holder.vb.contentText.text = item.name
        // textColor is used as a color resource id and resolved through the context, not as a raw
        // ARGB value.
        holder.vb.contentText.setTextColor(ContextCompat.getColor(context, item.textColor))

        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.icon).into(holder.vb.iconImage)
        }

    }
}
