/*
 * Binds one wallet history row, showing its amount, its name and its record time as a formatted
 * date-time string.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.mine.UserWalletHistoryInfo
import app.mine.binding.WalletHistoryItemBinding
import view.adapter.BaseBindingAdapter

class WalletHistoryAdapter : BaseBindingAdapter<UserWalletHistoryInfo, WalletHistoryItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): WalletHistoryItemBinding {
        return WalletHistoryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<WalletHistoryItemBinding>, item: UserWalletHistoryInfo) {
        holder.vb.assetsNum.text = item.amount
        holder.vb.itemName.text = item.name
        // recordDate is treated as seconds and scaled to milliseconds, so 90 becomes 90000; the
        // pattern puts hour:minute before day/month/year.
        holder.vb.time.text = DateUtils.formatDateTimeWithPattern(item.recordDate * 1000, "HH:mm dd/MM/yyyy")
    }
}
