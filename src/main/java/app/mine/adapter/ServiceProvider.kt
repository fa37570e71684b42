/*
 * Binds each ServiceInfo to a service contact card showing a circle-cropped avatar, a contact icon
 * chosen by type, the ID, the name, the language and the online time. Each value is written
 * straight into the view binding, and the labels come from string resources.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.ServiceInfo
import mine.binding.ServiceItemBinding
import view.adapter.BaseBindingAdapter

class ServiceProvider : BaseBindingAdapter<ServiceInfo, ServiceItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ServiceItemBinding {
        return ServiceItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<ServiceItemBinding>, item: ServiceInfo
    ) {
        // The avatar loads only when ContextUtils.isActivityAlive(context) returns true; otherwise
        // this bind sets nothing on mineIvServiceAvatar. When it does load, the common avatar
        // placeholder shows until the image arrives.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(holder.vb.mineIvServiceAvatar)
        }
        // type 2 picks the mine_icon_contact_tg icon; every other value, including an unknown one,
        // gets mine_icon_contact_whatsapp.
        if (item.type == 2) {
            holder.vb.mineIvServiceContact.setImageResource(R.drawable.mine_icon_contact_tg)
        } else {
            holder.vb.mineIvServiceContact.setImageResource(R.drawable.mine_icon_contact_whatsapp)
        }
        holder.vb.mineIvServiceId.text = "ID:${item.uid}"
        holder.vb.mineIvServiceNickname.text = item.name
        // Each label is joined to its value with a colon and no space, so the text reads as the
        // label, then ":", then languageText or onlineTime.
        holder.vb.mineIvServiceLanguage.text = "${context.getString(R.string.mine_language)}:${item.languageText}"
        holder.vb.mineTvServiceTime.text = "${context.getString(R.string.mine_online_time)}:${item.onlineTime}"
    }
}
