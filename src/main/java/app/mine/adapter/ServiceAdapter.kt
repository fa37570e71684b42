/*
 * Binds service entries: a circular avatar loaded by Glide only while the context is usable, the
 * uid prefixed with "ID:", the name, and language and online-time lines built from localized
 * labels.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import mine.binding.ServiceItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.ServiceInfo

class ServiceAdapter : BaseBindingAdapter<ServiceInfo, ServiceItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ServiceItemBinding {
        return ServiceItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ServiceItemBinding>, item: ServiceInfo) {
        if (context.isContextAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(com.valsafen.mine.R.drawable.mine_icon_avatar_placeholder)
                .circleCrop()
                .into(holder.vb.mineIvServiceAvatar)
        }
        // For a uid of 1001 the label reads "ID:1001".
        holder.vb.mineIvServiceId.text = "ID:${item.uid}"
        holder.vb.mineIvServiceNickname.text = item.name
        // The label text comes from string resources and the item's value follows a colon, so the
        // label is localized while the value is shown as received.
        holder.vb.mineIvServiceLanguage.text = "${context.getString(R.string.mine_language)}:${item.languageText}"
        holder.vb.mineTvServiceTime.text = "${context.getString(R.string.mine_online_time)}:${item.onlineTime}"
    }
}
