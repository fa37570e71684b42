/*
 * Binds prop shop items. A full bind sets the background, the per-day price, the cover image and
 * the flag badges from PropInfo. A partial bind with a "Select" payload records the row position
 * and refreshes the selection marker. The marker is drawn from the item's own isSelect flag, and
 * selectedPosition only records the last row that got that payload.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import mine.binding.PropMallItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.PropInfo
import text.format.formatTwoDecimals

class PropAdapter : BaseBindingAdapter<PropInfo, PropMallItemBinding>() {

    /**
     * Starts at -1, meaning no row has been recorded. It is public and writable, and within this
     * class only the "Select" payload path changes it.
     */
    var selectedPosition = -1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PropMallItemBinding {
        return PropMallItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<PropMallItemBinding>,
        item: PropInfo,
    ) {
        holder.vb.mineItemBg.setBackgroundResource(
            if (item.isVip == 1) com.valsafen.mine.R.drawable.mine_icon_vip_prop_bg
            else com.valsafen.mine.R.drawable.mine_icon_normal_prop_bg
        )
        holder.vb.mineTvPrice.text = "${item.money.formatTwoDecimals()} /day"
        if (context.isContextAlive()) {
                Glide.with(context)
                    .load(item.coverImage)
                    .placeholder(com.valsafen.mine.R.drawable.mine_icon_album_placeholder)
                    .into(holder.vb.mineItemCover)
        }
        // Each flag counts as set only when it equals 1; any other value hides its badge.
        holder.vb.mineIvVipLock.isVisible = item.isLock == 1
        holder.vb.mineItemPropOwnStatus.isVisible = item.isOwn == 1
        holder.vb.mineItemVip.isVisible = item.isVip == 1
        holder.vb.mineItemTry.isVisible = item.isTry == 1
        updateSelectState(holder, item)
    }

    override fun convert(
        holder: VBViewHolder<PropMallItemBinding>,
        item: PropInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // An empty payload list returns right after the super call, leaving selection state
        // untouched.
        if (payloads.isEmpty()) return
        for (payload in payloads) {
            // Payloads other than "Select" are ignored, but the marker is still refreshed below
            // whenever any payload was present.
            when (payload) {
                "Select" -> {
                    selectedPosition = holder.layoutPosition
                }
            }
        }
        updateSelectState(holder, item)
    }

    fun updateSelectState(holder: VBViewHolder<PropMallItemBinding>, info: PropInfo) {
        holder.vb.mineItemPropSelect.isVisible = info.isSelect
    }
}
