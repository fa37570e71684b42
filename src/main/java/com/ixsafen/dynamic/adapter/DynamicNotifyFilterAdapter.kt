/*
 * Binds filter options for the notification list: each row shows the option text, drawn cyan
 * (#00EFFF) when its check flag is set and white (#FFFFFF) otherwise.
 */
package com.ixsafen.dynamic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.dynamic.databinding.DynamicNotifyFilterItemBinding
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicNotifyFilterBean
import view.adapter.BaseBindingAdapter

class DynamicNotifyFilterAdapter :
    BaseBindingAdapter<DynamicNotifyFilterBean, DynamicNotifyFilterItemBinding>() {


    fun bindFilter(holder: VBViewHolder<DynamicNotifyFilterItemBinding>, item: DynamicNotifyFilterBean) {
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.setText(item.content)
        // Both branches set a color, so a recycled row never keeps the previous option's
        // highlight.
        if (item.check) {
            tvContent.setTextColor(Color.parseColor("#00EFFF"))
        } else {
            tvContent.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicNotifyFilterItemBinding {
        return DynamicNotifyFilterItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<DynamicNotifyFilterItemBinding>, item: DynamicNotifyFilterBean) {
        // Every bind goes through bindFilter, which reads only content and check.
        bindFilter(holder, item)
    }
}
