/*
 * Lists host management tools, each shown as a single text row taken from the tool's content.
 * convert forwards to bindItem, which sets only that text.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.HostManagerToolItemBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.entity.HostManageTool
import view.adapter.BaseBindingAdapter

class HostManageToolAdapter :
    BaseBindingAdapter<HostManageTool, HostManagerToolItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): HostManagerToolItemBinding {
        return HostManagerToolItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<HostManagerToolItemBinding>, item: HostManageTool) {
        bindItem(holder, item)
    }

    fun bindItem(holder: VBViewHolder<HostManagerToolItemBinding>, item: HostManageTool) {
        holder.vb.liveTvHostManagerName.setText(item.content)
    }

}
