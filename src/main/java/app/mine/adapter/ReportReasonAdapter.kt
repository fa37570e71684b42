/*
 * Fills one report-reason chip with its text and switches between a selected and an unselected
 * look based on the item's checked flag.
 */
package app.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.dynamic.DynamicReportReasonBean
import mine.binding.ItemFamilyReportReasonBinding
import view.adapter.BaseBindingAdapter

class ReportReasonAdapter  : BaseBindingAdapter<DynamicReportReasonBean, ItemFamilyReportReasonBinding>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFamilyReportReasonBinding {
        return ItemFamilyReportReasonBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<ItemFamilyReportReasonBinding>, item:DynamicReportReasonBean) {
        holder.vb.text.text = item.content
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // other state: checked gets the selected shape with white text, unchecked the plain shape
        // with grey text.
        if (item.checked) {
            holder.vb.text.setBackgroundResource(R.drawable.mine_family_shape_bg_report_reason_selected)
            holder.vb.text.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.vb.text.setBackgroundResource(R.drawable.mine_family_shape_bg_report_reason)
            holder.vb.text.setTextColor(Color.parseColor("#999999"))
        }
    }


}
