/*
 * Lists report reasons as selectable text rows. convert passes each item to bindItem, which writes
 * the text and styles it from the item's isSelected flag.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.message.R
import app.message.binding.ReportReasonItemBinding
import app.message.model.ReasonItem
import view.adapter.BaseBindingAdapter

class ReasonAdapter : BaseBindingAdapter<ReasonItem, ReportReasonItemBinding>() {
    companion object

    fun bindItem(holder: VBViewHolder<ReportReasonItemBinding>, item: ReasonItem) {
        holder.getVB<ReportReasonItemBinding>().text.text = item.text
        // Selected rows get the selected background and message_color_2BA1F6 text. Other rows get
        // the unselected background and message_color_999999. Both branches set both properties,
        // so a recycled row never keeps the other state's look.
        if (item.isSelected) {
            holder.getVB<ReportReasonItemBinding>().text
                .setBackgroundResource(R.drawable.message_reason_selected)

            holder.getVB<ReportReasonItemBinding>().text.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.message_color_2BA1F6
                )
            )
        } else {
            holder.getVB<ReportReasonItemBinding>().text
                .setBackgroundResource(R.drawable.message_reason_unselected)
            holder.getVB<ReportReasonItemBinding>().text.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.message_color_999999
                )
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ReportReasonItemBinding {
        // attachToRoot is false; the RecyclerView adds the inflated row to itself.
        return ReportReasonItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ReportReasonItemBinding>, item: ReasonItem) {
        holder.let {
            bindItem(it, item)
        }
    }
}
