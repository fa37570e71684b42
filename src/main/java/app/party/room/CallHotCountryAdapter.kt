/*
 * Binds CallHotCountry items into tab-style CallCountryTabItemBinding rows through the same
 * createBinding and convert path as the party country list. It shows the nationFlag image rather
 * than a name, plus an allText label for rows without a sid.
 */
package app.party.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixsafen.call.R.drawable
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.call.CallHotCountry
import ui.binding.CallCountryTabItemBinding
import view.adapter.BaseBindingAdapter

class CallHotCountryAdapter: BaseBindingAdapter<CallHotCountry, CallCountryTabItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CallCountryTabItemBinding {
        return CallCountryTabItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<CallCountryTabItemBinding>, item: CallHotCountry) {
        bindHotCountry(holder, item)
    }

    private fun bindHotCountry(holder: VBViewHolder<CallCountryTabItemBinding>, item: CallHotCountry) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.nationFlag).into(holder.vb.countryIcon)
        }
        // A null, empty or whitespace-only sid shows allText. Any other sid hides it with GONE,
        // which also frees its layout space.
        if (item.sid.isNullOrBlank()) {
            holder.vb.allText.visibility = View.VISIBLE
        } else {
            holder.vb.allText.visibility = View.GONE
        }
        // Selection is drawn on the root view here, not on an inner container.
        if (item.selected) {
            holder.vb.root.setBackgroundResource(drawable.call_bg_shape_country_selected)
        } else {
            holder.vb.root.setBackgroundResource(drawable.call_bg_shape_country_unselected)
        }
    }
}
