/*
 * Shows hot countries as list cells bound through view binding, giving each cell the country's
 * picture, its name and a background that marks whether the item is selected. Selection is read
 * from the item itself, so a change shows only when the row is bound again.
 */
package com.valsafen.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.network.business.entity.call.CallHotCountry
import app.main.binding.CountryItemBinding
import view.adapter.BaseBindingAdapter

class HotCountryAdapter: BaseBindingAdapter<CallHotCountry, CountryItemBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CountryItemBinding {
        return CountryItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<CountryItemBinding>, item: CallHotCountry) {
        bindCountry(holder, item)
    }

    private fun bindCountry(holder: VBViewHolder<CountryItemBinding>, item: CallHotCountry) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.countryPic).into(holder.vb.ivCountry)
        }
        holder.vb.tvName.text = item.countryName
        // Both branches set a background, so a recycled cell never keeps the previous item's
        // selected look.
        if (item.selected) {
            holder.vb.flContainer.setBackgroundResource(R.drawable.main_bg_shape_country_selected)
        } else {
            holder.vb.flContainer.setBackgroundResource(R.drawable.main_bg_shape_country_unselected)
        }

    }

}
