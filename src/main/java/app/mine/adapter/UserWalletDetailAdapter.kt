/*
 * Shows one key/value line of a wallet history detail, formatting the value as a date and time
 * when the item's type is 1 and as plain text otherwise.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.mine.UserWalletHistoryDetailInfo
import mine.binding.ItemWalletHistoryDetailsBinding
import view.adapter.BaseBindingAdapter

class UserWalletDetailAdapter : BaseBindingAdapter<UserWalletHistoryDetailInfo, ItemWalletHistoryDetailsBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemWalletHistoryDetailsBinding {
        return ItemWalletHistoryDetailsBinding.inflate(inflater,parent , false)
    }

    override fun convert(holder: VBViewHolder<ItemWalletHistoryDetailsBinding>, item: UserWalletHistoryDetailInfo) {
        holder.vb.key.text = item.key
        // For type 1, a numeric value is taken as seconds: 60 becomes 60000 ms before it is
        // formatted as "HH:mm dd/MM/yyyy". A type-1 value that is not a Number sets no text at
        // all.
        if (item.type == 1) {
            if(item.value is Number){
                holder.vb.value.text = DateUtils.formatDateTimeWithPattern(item.value.toLong() * 1000, "HH:mm dd/MM/yyyy")
            }
        } else {
            // A null value shows as an empty string, and any other value is shown through its
            // toString.
            holder.vb.value.text = (item.value?: "").toString()
        }
    }
}
