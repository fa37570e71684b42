/*
 * Inflates the CP detail item layout for each CPDetailInfo entry but binds no data from the item,
 * so every row shows only what the layout itself defines.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.mine.binding.CpDetailItemBinding
import view.adapter.BaseBindingAdapter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.mine.CPDetailInfo

class CpDetailEmptyAdapter : BaseBindingAdapter<CPDetailInfo, CpDetailItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CpDetailItemBinding {
        return CpDetailItemBinding.inflate(inflater, parent, false)
    }
    override fun convert(holder: VBViewHolder<CpDetailItemBinding>, item: CPDetailInfo) {
    }
}
