/*
 * Binds contributor ranking rows: each row gets a medal icon chosen by its position, a circular
 * avatar loaded by Glide, and name, ID and diamond count text taken straight from the item.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import mine.binding.AnchorContributionItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.AnchorContributeInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class AnchorContributeAdapter : BaseBindingAdapter<AnchorContributeInfo, AnchorContributionItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AnchorContributionItemBinding {
        return AnchorContributionItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<AnchorContributionItemBinding>, item: AnchorContributeInfo) {
        // The medal comes from the row's layout position, not from any field of the item, so it
        // matches only while the list stays in ranking order. Positions 0 to 2 get the three top
        // icons, and any later row has its drawable cleared so a recycled view keeps no old medal.
        when(holder.layoutPosition) {
            0 -> holder.vb.rankingIcon.setImageResource(R.drawable.mine_icon_anchor_top_one)
            1 -> holder.vb.rankingIcon.setImageResource(R.drawable.mine_icon_anchor_top_two)
            2 -> holder.vb.rankingIcon.setImageResource(R.drawable.mine_icon_anchor_top_three)
            else -> holder.vb.rankingIcon.setImageDrawable(null)
        }
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).transform(CenterCrop(), CircleCrop()).placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar).into(holder.vb.avatar)
        }
        holder.vb.nameText.text = item.nickName
        holder.vb.idText.text = "ID:${item.uid}"
        holder.vb.goldNum.text = item.diamondNum
    }
}
