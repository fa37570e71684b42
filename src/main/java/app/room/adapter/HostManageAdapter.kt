/*
 * Lists HostManageTool entries, each row a HostManageItemBinding whose single text view shows the
 * tool's content; there are no images or per-row state.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.entity.HostManageTool
import live.binding.HostManageItemBinding
import view.adapter.BaseBindingAdapter

class HostManageAdapter : BaseBindingAdapter<HostManageTool, HostManageItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): HostManageItemBinding =
        HostManageItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<HostManageItemBinding>, item: HostManageTool) {
        holder.vb.tvItemHostManage.text = item.content
    }
}
