package com.ixsafen.dynamic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.dynamic.binding.ItemDynamicNotifyFilterBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicNotifyFilterBean
import view.adapter.BaseBindingAdapter

class DynamicNotifyFilterAdapter :
    BaseBindingAdapter<ItemDynamicNotifyFilterBinding>() {


    fun bindFilter(holder: VBViewHolder, item: DynamicNotifyFilterBean) {
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.setText(item.getContent())
        // Both branches set the color because recycled views keep the last color set. Checked
        // items are cyan, others white.
        if (item.getCheck()) {
            tvContent.setTextColor(Color.parseColor("#00EFFF"))
        } else {
            tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDynamicNotifyFilterBinding {
        return ItemDynamicNotifyFilterBinding.inflate(inflater, parent, false)
    }

    protected override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be DynamicNotifyFilterBean, otherwise a ClassCastException is thrown.
        bindFilter(holder as VBViewHolder,item as DynamicNotifyFilterBean)
    }
}
