/*
 * Draws each ReportReasonBean as its reason text, styled as selected or unselected. Each branch
 * sets both background and text color, so a reused row never keeps the previous item's selection
 * look.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.message.binding.ReportReasonItemBinding
import app.report.ReportReasonBean
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.message.R

class ReasonAdapter : BaseBindingAdapter<ReportReasonBean, ReportReasonItemBinding>() {

    companion object

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ReportReasonItemBinding {
        return ReportReasonItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ReportReasonItemBinding>, item: ReportReasonBean) {
        holder.vb.reasonText.text = item.reason
        // Comparing with true means a null isSelected is styled the same as false, with the
        // unselected background and color.
        if (item.isSelected == true) {
            holder.vb.reasonText.setBackgroundResource(R.drawable.message_reason_selected)
            holder.vb.reasonText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.message_color_2BA1F6)
            )
        } else {
            holder.vb.reasonText.setBackgroundResource(R.drawable.message_reason_unselected)
            holder.vb.reasonText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.message_color_999999)
            )
        }
    }
}
