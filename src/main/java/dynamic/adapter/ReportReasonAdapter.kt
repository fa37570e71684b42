/*
 * Renders report reasons as selectable chips: each item's content is shown, and its checked flag
 * picks between a highlighted and a plain background and text colour. Selection state lives in the
 * beans, so changing a choice means updating checked and rebinding the row.
 */
package dynamic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicReportReasonBean
import app.dynamic.databinding.ReportReasonItemBinding

/**
 * 举报内容adapter
 */
class ReportReasonAdapter : BaseBindingAdapter<DynamicReportReasonBean, ReportReasonItemBinding>() {

    override fun convert(
        holder: VBViewHolder<ReportReasonItemBinding>,
        item: DynamicReportReasonBean
    ) {
        holder.vb.reasonText.text = item.content
        // Both branches set the background and the colour because holders are recycled and would
        // otherwise keep the previous item's highlight.
        if (item.checked) {
            holder.vb.reasonText.setBackgroundResource(R.drawable.live_shape_bg_report_reason_selected)
            holder.vb.reasonText.setTextColor(Color.parseColor("#2BA1F6"))
        } else {
            holder.vb.reasonText.setBackgroundResource(R.drawable.live_shape_bg_report_reason)
            holder.vb.reasonText.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ReportReasonItemBinding {
        val binding = ReportReasonItemBinding.inflate(inflater, parent, false)


        return binding
    }
}
