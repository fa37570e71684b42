/*
 * Binds key/value detail rows. A type 1 value is read as a seconds timestamp and shown as a
 * date-time, and any other type shows the value's string form, with null shown as empty text.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.mine.UserWalletHistoryDetailInfo
import app.mine.binding.WalletHistoryDetailsItem
import view.adapter.BaseBindingAdapter

class WalletHistoryDetailAdapter : BaseBindingAdapter<UserWalletHistoryDetailInfo, WalletHistoryDetailsItem>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): WalletHistoryDetailsItem {
        return WalletHistoryDetailsItem.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<WalletHistoryDetailsItem>,
        item: UserWalletHistoryDetailInfo,
    ) {
        holder.vb.key.text = item.key
        // Type 1 values are timestamps in seconds
        if (item.type == 1) {
            val value = item.value
            // A type 1 value that is not a Number sets no text, so the value view keeps whatever
            // it showed before.
            if (value is Number) {
                // toLong drops any fraction before scaling, so 12.7 becomes 12 and then 12000 ms.
                val time = DateUtils.formatDateTimeWithPattern(value.toLong() * 1000, "HH:mm dd/MM/yyyy")
                holder.vb.value.text = time
            }
        } else {
            holder.vb.value.text = (item.value ?: "").toString()
        }
    }
}
