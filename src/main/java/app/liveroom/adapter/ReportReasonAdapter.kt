/*
 * Shows each ReportReason as a selectable text chip. The item's checked flag switches the
 * background drawable and the text colour between the selected pair (blue #2BA1F6) and the
 * unselected pair (grey #999999). Changing the selection means updating checked and re-binding the
 * row. This adapter keeps no selection state of its own.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.entity.ReportReason
import app.liveroom.binding.LiveItemReportReasonBinding
import view.adapter.BaseBindingAdapter

class ReportReasonAdapter : BaseBindingAdapter<ReportReason, LiveItemReportReasonBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemReportReasonBinding {
        return LiveItemReportReasonBinding.inflate(inflater, parent, false)
    }
    override fun convert(
        holder: VBViewHolder<LiveItemReportReasonBinding>,
        item: ReportReason) {
        bindReason(holder, item)
    }
    fun bindReason(holder: VBViewHolder<LiveItemReportReasonBinding>, item: ReportReason) {
        holder.vb2.reasonText.text = item.content
        // Both branches set both properties, so a recycled chip never keeps the other state's
        // background or colour.
        if(item.checked) {
            holder.vb2.reasonText.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_report_reason_selected)
            holder.vb2.reasonText.setTextColor(Color.parseColor("#2BA1F6"))
        }
        else{
            holder.vb2.reasonText.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_report_reason)
            holder.vb2.reasonText.setTextColor(Color.parseColor("#999999"))
        }

    }
}
