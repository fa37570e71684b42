/*
 * Binds gift tiles with a capped count, the gift name and an icon loaded through Glide while the
 * activity is alive.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.UserGiftInfo
import mine.binding.UserGiftItemBinding
import view.adapter.BaseBindingAdapter

class UserGiftAdapter :  BaseBindingAdapter<UserGiftInfo, UserGiftItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserGiftItemBinding {
        return UserGiftItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserGiftItemBinding>, item: UserGiftInfo) {
        // Counts above 99 are capped in the label: 150 shows "99+", while 99 itself still shows
        // "99".
        holder.vb.giftNum.text = if (item.num > 99) "99+" else "${item.num}"
        holder.vb.giftName.text = item.name
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.icon).into(holder.vb.giftIcon)
        }
    }
}
