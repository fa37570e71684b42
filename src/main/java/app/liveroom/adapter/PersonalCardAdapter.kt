/*
 * Fills the operation buttons of the personal card, each with an icon and a name taken from a
 * PersonalCardItem. convert forwards to bindItem.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.LivePersonalCardOperationBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.entity.PersonalCardItem
import view.adapter.BaseBindingAdapter

/**
 * 个人资料卡片适配器
 */
class PersonalCardAdapter :
    BaseBindingAdapter<PersonalCardItem, LivePersonalCardOperationBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LivePersonalCardOperationBinding {
        return LivePersonalCardOperationBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LivePersonalCardOperationBinding>, item: PersonalCardItem) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<LivePersonalCardOperationBinding>, item: PersonalCardItem) {
        // setImageResource takes a drawable resource id, so item.icon must be a valid resource.
        holder.vb.iconImage.setImageResource(item.icon)
        holder.vb.nameText.setText(item.name)
    }
}
