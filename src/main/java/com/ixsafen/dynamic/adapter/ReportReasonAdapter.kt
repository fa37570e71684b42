/*
 * Binds report-reason choices: each row shows the reason text, styled blue (#2BA1F6) on the
 * selected background when checked and grey (#999999) on the normal background otherwise.
 */
package com.ixsafen.dynamic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dynamic.binding.ItemReportReasonBinding
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicReportReasonBean
import view.adapter.BaseBindingAdapter

class ReportReasonAdapter : BaseBindingAdapter<DynamicReportReasonBean, ItemReportReasonBinding>() {

    fun bindReason(
        holder: VBViewHolder<ItemReportReasonBinding>,
        item: DynamicReportReasonBean,
    ) {
        val vb = holder.vb
        vb.text.setText(item?.content)
        // checked==true treats a null checked value as unselected, and both branches set
        // background and color, so a recycled row never keeps another reason's selection.
        if (item?.checked==true){
            vb.text.setBackgroundResource(R.drawable.live_shape_bg_report_reason_selected)
            vb.text.setTextColor(Color.parseColor("#2BA1F6"))
        }  else {
            vb.text.setBackgroundResource(R.drawable.live_shape_bg_report_reason)
            vb.text.setTextColor(Color.parseColor("#999999"))
        }




    }




    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemReportReasonBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return ItemReportReasonBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<ItemReportReasonBinding>, item: DynamicReportReasonBean) {
        bindReason(holder, item)
    }
}
