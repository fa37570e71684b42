/*
 * Binds each PropInfo to a prop mall item view. It picks the VIP or normal background, fills in
 * the price and cover image, and shows or hides the lock, owned, VIP and trial badges from their
 * 0/1 flags. Both the full bind and the payload bind end in updateSelectState, which shows the
 * selection mark from the item's isSelect. A payload bind that carries "Select" also stores the
 * holder's position in selectedPosition, which the full bind never writes.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.formatTwoDecimals
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.PropInfo
import mine.binding.PropMallItemBinding
import view.adapter.BaseBindingAdapter

class PropProvider : BaseBindingAdapter<PropInfo, PropMallItemBinding>() {

    /**
     * -1 means no selection has been recorded. Only the "Select" payload bind writes it in this
     * class, and the property can be set from outside.
     */
    var selectedPosition = -1

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): PropMallItemBinding {
        return PropMallItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<PropMallItemBinding>, item: PropInfo) {
        // isVip == 1 picks the VIP background; any other value, including 0, gets the normal one.
        holder.vb.mineItemBg.setBackgroundResource(
            if (item.isVip == 1) {
                R.drawable.mine_icon_vip_prop_bg
            } else {
                R.drawable.mine_icon_normal_prop_bg
            }
        )
        holder.vb.mineTvPrice.text = "${item.money.formatTwoDecimals()} /day"
        // A free prop (money exactly 0.0) hides the price row with INVISIBLE rather than GONE, so
        // the row keeps its space and the item keeps its height. The price text above is still
        // set.
        if (item.money == 0.0) {
            holder.vb.mineLayoutPrice.visibility = View.INVISIBLE
        } else {
            holder.vb.mineLayoutPrice.visibility = View.VISIBLE
        }
        // The cover loads only when ContextUtils.isActivityAlive(context) returns true; otherwise
        // this bind sets nothing on mineItemCover.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.coverImage)
                .placeholder(R.drawable.mine_icon_album_placeholder)
                .into(holder.vb.mineItemCover)
        }
        // Each badge shows only when its flag is exactly 1; any other value hides it with GONE, so
        // a recycled view drops a badge left from an earlier item.
        holder.vb.mineIvVipLock.visibility = if (item.isLock == 1) View.VISIBLE else View.GONE
        holder.vb.mineItemPropOwnStatus.visibility = if (item.isOwn == 1) View.VISIBLE else View.GONE
        holder.vb.mineItemVip.visibility = if (item.isVip == 1) View.VISIBLE else View.GONE
        holder.vb.mineItemTry.visibility = if (item.isTry == 1) View.VISIBLE else View.GONE
        updateSelectState(holder, item)
    }

    override fun convert(
        holder: VBViewHolder<PropMallItemBinding>,
        item: PropInfo,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // With no payloads, the method returns right after the super call and skips
        // updateSelectState.
        if (payloads.isEmpty()) {
            return
        }
        // A "Select" payload marks this item as the newly selected one
        if (payloads.firstOrNull { it == "Select" } != null) {
            selectedPosition = holder.layoutPosition
        }
        updateSelectState(holder, item)
    }

    fun updateSelectState(holder: VBViewHolder<PropMallItemBinding>, info: PropInfo) {
        holder.vb.mineItemPropSelect.visibility = if (info.isSelect) View.VISIBLE else View.GONE
    }
}
