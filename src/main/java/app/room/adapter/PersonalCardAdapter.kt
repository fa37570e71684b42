/*
 * Shows each PersonalCardItem as an icon and a name, both copied straight from the item with no
 * loading or state.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.entity.PersonalCardItem
import live.binding.PersonalCardItemBinding

class PersonalCardAdapter : BaseBindingAdapter<PersonalCardItem, PersonalCardItemBinding>() {
    override fun convert(
        holder: VBViewHolder<PersonalCardItemBinding>,
        item: PersonalCardItem
    ) {
        // icon goes to setImageResource, so it must hold a drawable resource id rather than a URL.
        holder.vb.iconImage.setImageResource(item.icon)
        holder.vb.nameText.setText(item.name)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): PersonalCardItemBinding {
        return PersonalCardItemBinding.inflate(inflater, parent, false)
    }

}
