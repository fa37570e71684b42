/*
 * Inflates a CpDetailItemBinding for each CPDetailInfo row, but convert writes nothing into its
 * views, so every row shows only what the inflated layout itself defines.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.CPDetailInfo
import mine.binding.CpDetailItemBinding
import view.adapter.BaseBindingAdapter

class CpDetailAdapter :BaseBindingAdapter<CPDetailInfo, CpDetailItemBinding>(){

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CpDetailItemBinding {
        // Passing false returns the inflated view without adding it to parent.
        return CpDetailItemBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<CpDetailItemBinding>, item: CPDetailInfo) {
    }
}
