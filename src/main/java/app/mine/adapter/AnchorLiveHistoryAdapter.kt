/*
 * Binds live-session history rows: a circular avatar through Glide, plus the title, duration, gold
 * and diamond totals and a formatted start time from each item.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import mine.binding.AnchorLiveHistoryItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.mine.AnchorLiveHistoryInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class AnchorLiveHistoryAdapter : BaseBindingAdapter<AnchorLiveHistoryInfo, AnchorLiveHistoryItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AnchorLiveHistoryItemBinding {
        return AnchorLiveHistoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<AnchorLiveHistoryItemBinding>, item: AnchorLiveHistoryInfo) {
        // The avatar load is skipped once the activity behind the context is no longer alive, and
        // a row bound after that keeps whatever image it had.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).transform(CenterCrop(), CircleCrop()).placeholder(R.drawable.common_icon_placeholder_avatar).into(holder.vb.avatarImage)
        }
        holder.vb.apply {
            nameText.text = item.title
            liveTimeText.text = item.duration
            goldNumText.text = item.goldCoinNum.toString()
            diamondNumText.text = item.diamondNum.toString()
            // startTime is scaled by 1000 before formatting, so 1700000000 becomes 1700000000000:
            // the value is treated as seconds and handed to the formatter as milliseconds.
            liveStartTimeText.text = DateUtils.formatDateTime(item.startTime * 1000)
        }
    }
}
