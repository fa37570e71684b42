/*
 * Binds expired backpack props with three parts: a cover image loaded only while the activity is
 * alive, a VIP or normal card background with a matching VIP tag, and the expiry date followed by
 * a localized suffix.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.BackpackExpireInfo
import mine.binding.BackpackExpireItemBinding
import view.adapter.BaseBindingAdapter

class BackpackExpireAdapter : BaseBindingAdapter<BackpackExpireInfo, BackpackExpireItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BackpackExpireItemBinding {
        return BackpackExpireItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<BackpackExpireItemBinding>, item: BackpackExpireInfo) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.coverImage).placeholder(R.drawable.mine_icon_album_placeholder)
                .into(holder.vb.mineItemCover)
        }

        val isVip = item.isVip ==  1

        if (isVip){
            holder.vb.mineItemBg.setBackgroundResource(R.drawable.mine_icon_vip_prop_bg)
        }else{
            holder.vb.mineItemBg.setBackgroundResource(R.drawable.mine_icon_normal_prop_bg)
        }

        holder.vb.mineItemVip.visibility = if (isVip) View.VISIBLE else View.GONE
        // expire is multiplied by 1000 before formatting, so it is read as seconds. It is shown as
        // day/month/year with the mine_expire string appended directly, with no separator.
        holder.vb.mineItemExpireTime.text = DateUtils.formatDateTimeWithPattern(item.expire * 1000,"dd/MM/yyyy") + context.getString(
            R.string.mine_expire)

    }
}
