package app.room.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.main.LiveRoom
import live.binding.LiveRoomItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter

/**
 *直播间列表适配器
 */
class LiveRoomAdapter : BaseBindingAdapter<LiveRoom, LiveRoomItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveRoomItemBinding =
        LiveRoomItemBinding.inflate(inflater, parent, false)

    override fun bind(holder: VBViewHolder<LiveRoomItemBinding>, item: LiveRoom) {
        if (isContextAlive(getActivity())) {
            //国旗
            Glide.with(getActivity()).load(item.nationFlag).into(holder.vb.ivItemNationFlag)
            Glide.with(getActivity()).load(item.background).into(holder.vb.ivItemBackground)
        }
        //是否是热门
        if (item.boolHot) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(getActivity(), R.drawable.live_icon_live_fire)
            // Drawables passed to setCompoundDrawables need explicit bounds; without them, the
            // fire icon draws at zero size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.vb.tvItemHeatNum.setCompoundDrawables(drawable, null, null, null)
        } else {
            // Clearing the drawables keeps a reused row from showing the fire icon of a previous
            // hot room.
            holder.vb.tvItemHeatNum.setCompoundDrawables(null, null, null, null)
        }
        holder.vb.tvItemHeatNum.text = item.heatNum.toString()
        holder.vb.tvItemTitle.text = item.title
        holder.vb.tvItemNickName.text = item.nickName
        // Both branches set visibility, so a recycled row never keeps a stale selection mark.
        if (item.isSelected) {
            holder.vb.ivItemSelected.visibility = View.VISIBLE
        } else {
            holder.vb.ivItemSelected.visibility = View.GONE
        }
    }
}
