/*
 * Binds each CallHotCountry item into a PartyCountryItemBinding row. The base adapter calls
 * createBinding to inflate a row and convert for each item, which hands off to bindCountry. The
 * item's selected flag picks between two background drawables, so a row's look changes only when
 * its item is rebound after the flag changes.
 */
package app.party.room

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixsafen.call.R.drawable
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.call.CallHotCountry
import ui.binding.PartyCountryItemBinding
import view.adapter.BaseBindingAdapter

class CallCountryAdapter: BaseBindingAdapter<CallHotCountry, PartyCountryItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PartyCountryItemBinding {
        return PartyCountryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<PartyCountryItemBinding>, item: CallHotCountry) {
        bindCountry(holder, item)
    }

    private fun bindCountry(holder: VBViewHolder<PartyCountryItemBinding>, item: CallHotCountry) {
        // The picture loads only while the adapter's context is a live activity, but the name and
        // background below are set either way.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.countryPic)
                .into(holder.vb.countryIcon)
        }
        holder.vb.nameText.text = item.countryName
        // Both branches set a background, so a reused holder never keeps the previous item's look.
        if (item.selected) {
            holder.vb.container.setBackgroundResource(drawable.party_bg_shape_country_selected)
        } else {
            holder.vb.container.setBackgroundResource(drawable.party_bg_shape_country_unselected)
        }
    }
}
