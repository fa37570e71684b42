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
import mine.binding.MineBackpackExpireItemBinding
import view.adapter.BaseBindingAdapter

class BackpackExpireAdapter : BaseBindingAdapter<MineBackpackExpireItemBinding, BackpackExpireInfo>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MineBackpackExpireItemBinding {
        return MineBackpackExpireItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<MineBackpackExpireItemBinding>, item: BackpackExpireInfo) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.coverImage).placeholder(R.drawable.mine_icon_album_placeholder)
                .into(holder.binding.cover)
        }

        val isVip = item.isVip ==  1

        // Background and vip badge both follow isVip == 1. Any other value shows the normal style.
        if (isVip){
            holder.binding.background.setBackgroundResource(R.drawable.mine_icon_vip_prop_bg)
        }else{
            holder.binding.background.setBackgroundResource(R.drawable.mine_icon_normal_prop_bg)
        }

        holder.binding.vip.visibility = if (isVip) View.VISIBLE else View.GONE
        // expire is multiplied by 1000 before formatting, so it is taken as seconds. The expiry
        // label is appended right after the date with no separator.
        holder.binding.expireTime.text = DateUtils.formatDateTimeWithPattern(item.expire * 1000,"dd/MM/yyyy") + context.getString(
            R.string.mine_expire)

    }
}
