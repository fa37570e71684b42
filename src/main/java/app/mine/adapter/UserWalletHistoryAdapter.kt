/*
 * Binds a wallet history record to a row: the amount and name are set as given, and recordDate is
 * shown as a time followed by a date.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.mine.UserWalletHistoryInfo
import mine.binding.LayoutItemWalletHistoryBinding
import view.adapter.BaseBindingAdapter

class UserWalletHistoryAdapter : BaseBindingAdapter<UserWalletHistoryInfo, LayoutItemWalletHistoryBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutItemWalletHistoryBinding {
        return LayoutItemWalletHistoryBinding.inflate(inflater,parent , false)
    }

    override fun convert(holder: VBViewHolder<LayoutItemWalletHistoryBinding>, item: UserWalletHistoryInfo) {
        holder.vb.assetsNum.text = item.amount
        holder.vb.itemName.text = item.name
        // recordDate is in seconds, and multiplying by 1000 gives milliseconds; for example, 90
        // becomes 90000 before it is formatted with "HH:mm dd/MM/yyyy".
        holder.vb.time.text = DateUtils.formatDateTimeWithPattern(item.recordDate * 1000, "HH:mm dd/MM/yyyy")
    }
}
