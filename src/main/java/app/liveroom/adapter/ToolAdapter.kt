/*
 * Binds ToolModel entries to tool cells: Glide loads the icon from imageRes, the name comes from a
 * string resource id, and a red dot shows only when showRedPoint is set.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RoomItemDialogToolBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.entity.ToolModel
import view.adapter.BaseBindingAdapter

class ToolAdapter : BaseBindingAdapter<ToolModel, RoomItemDialogToolBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemDialogToolBinding {
        return RoomItemDialogToolBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RoomItemDialogToolBinding>, item: ToolModel) {
        // The icon load is skipped once the activity is no longer alive, but the name and red dot
        // are still set because they need no image request.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.imageRes)
                .into(holder.vb.iconView)
        }
        // nameRes must be a valid string resource id, or getString throws.
        holder.vb.nameView.text = context.getString(item.nameRes)
        holder.vb.redPointView.visibility = if (item.showRedPoint) View.VISIBLE else View.GONE
    }
}
