/*
 * Binds each DynamicNotifyFilterBean to a single text row that shows its content unchanged.
 * BaseBindingAdapter inflates DynamicNotifyFilterItemBinding through createViewBinding and calls
 * bindItem for each row. The checked state only changes the text color, so callers flip item.check
 * and rebind to move the highlight.
 */
package dynamic.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import view.adapter.BaseBindingAdapter
import app.dynamic.databinding.DynamicNotifyFilterItemBinding
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicNotifyFilterBean

class NotifyFilterAdapter : BaseBindingAdapter<DynamicNotifyFilterBean, DynamicNotifyFilterItemBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DynamicNotifyFilterItemBinding {
        return DynamicNotifyFilterItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: VBViewHolder<DynamicNotifyFilterItemBinding>,
        item: DynamicNotifyFilterBean,
    ) {
        val textView: TextView = holder.getView(R.id.tv_content)
        textView.text = item.content
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        if (item.check){
            textView.setTextColor(Color.parseColor("#00EFFF"))
        }else{
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

}
