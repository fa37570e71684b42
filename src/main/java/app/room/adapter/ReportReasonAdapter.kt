/*
 * Draws each ReportReason as a chip whose background and text colour follow its checked flag. The
 * adapter only reflects checked and never changes it, so a selection shows after the item is
 * changed and the row is rebound.
 */
package app.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.ReportReason
import live.binding.ReportReasonItemBinding

class ReportReasonAdapter : BaseBindingAdapter<ReportReason, ReportReasonItemBinding>() {
    override fun convert(
        holder: VBViewHolder<ReportReasonItemBinding>,
        item: ReportReason
    ) {
        holder.vb.reasonText.text = item.content
        // Both branches set both the background and the colour, so a recycled view always matches
        // the current item's state.
        if (item.checked) {
            holder.vb.reasonText.setBackgroundResource(R.drawable.live_shape_bg_report_reason_selected)
            holder.vb.reasonText.setTextColor(Color.parseColor("#2BA1F6"))
        } else {
            holder.vb.reasonText.setBackgroundResource(R.drawable.live_shape_bg_report_reason)
            holder.vb.reasonText.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ReportReasonItemBinding {
        return ReportReasonItemBinding.inflate(inflater, parent, false)
    }
}
