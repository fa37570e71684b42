/*
 * Shows the weekly rank tiers, each with a tag image, a formatted value and a check mark on the
 * selected row. The adapter keeps the selected index itself, and bindItem compares each holder's
 * position against it.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveWeekRankBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.WeekRankInfo
import com.valsafen.common.utils.CountFormatter
import view.adapter.BaseBindingAdapter

class WeekRankAdapter : BaseBindingAdapter<WeekRankInfo, LiveWeekRankBinding>() {

    /**
     * It starts at 0, so the first row is checked until setSelectedPosition changes it.
     */
    private var selectedPosition = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveWeekRankBinding {
        return LiveWeekRankBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveWeekRankBinding>, item: WeekRankInfo) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<LiveWeekRankBinding>, item: WeekRankInfo) {
        // An icon of "0" means the bundled rank-0 drawable is used. Any other value is loaded by
        // Glide as given.
        if (item.icon == "0") {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(R.drawable.live_icon_week_rank_0).into(holder.vb.tagImage)
            }
        } else {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.icon).into(holder.vb.tagImage)
            }
        }
        // max is converted with toInt() before CountFormatter formats it for display.
        holder.vb.valueText.text = CountFormatter.formatCount(item.max.toInt())
        // This check runs only when a row binds, so it uses whatever selectedPosition holds at
        // that moment.
        if (holder.position == selectedPosition) {
            holder.vb.checkImage.visibility = View.VISIBLE
        } else {
            holder.vb.checkImage.visibility = View.GONE
        }
    }

    /**
     * This only stores the index. Rows already on screen show the old check mark until they are
     * rebound, for example through a notify call.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
