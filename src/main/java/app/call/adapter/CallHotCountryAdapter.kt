/*
 * Binds each hot-country row from a CallHotCountry item: it loads the flag image, shows a marker
 * when the item has no sid, and picks a selected or unselected background from item.selected.
 */
package app.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import callresult.CallHotCountryBinding
import com.bumptech.glide.Glide
import com.ixsafen.call.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.call.CallHotCountry

class CallHotCountryAdapter : BaseBindingAdapter<CallHotCountry, CallHotCountryBinding>() {

    override fun onBind(holder: VBViewHolder<CallHotCountryBinding>, item: CallHotCountry) {
        val packageContext = context()
        // If isContextAlive is false, the Glide load is skipped and a recycled view keeps whatever
        // flag image it showed before.
        if (packageContext.isContextAlive()) {
            Glide.with(packageContext).load(item.nationFlag).into(holder.vb.ivNationFlag)
        }
        // A null, empty or whitespace-only sid all count as missing and show the marker.
        if (item.sid.isNullOrBlank()) {
            holder.vb.noSidMark.visibility = View.VISIBLE
        } else {
            holder.vb.noSidMark.visibility = View.GONE
        }
        // Both branches set the background, so a recycled holder never keeps the previous row's
        // selection look.
        if (item.selected) {
            holder.vb.root.setBackgroundResource(R.drawable.call_bg_shape_country_selected)
        } else {
            holder.vb.root.setBackgroundResource(R.drawable.call_bg_shape_country_unselected)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): CallHotCountryBinding {
        // Passing false keeps the root detached while parent still supplies its layout params.
        return CallHotCountryBinding.inflate(inflater, parent, false)
    }

}
