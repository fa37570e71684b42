/*
 * Fills live room list rows. convert loads the flag and cover images, shows the heat count with an
 * optional fire icon, sets title and host name, and toggles a selection overlay from isSelected.
 */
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
import app.liveroom.binding.RoomItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter

/**
 *直播间列表适配器
 */
class LiveRoomAdapter : BaseBindingAdapter<LiveRoom, RoomItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemBinding =
        RoomItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<RoomItemBinding>, item: LiveRoom) {
        // Both image loads are skipped when the context is not alive, while all text and
        // visibility updates below run regardless.
        if (context.isContextAlive()) {
            //国旗
            Glide.with(context).load(item.nationFlag).into(holder.vb.liveIvItemCountry)
            Glide.with(context).load(item.background).into(holder.vb.liveIvItemCoverPic)
        }
        //是否是热门
        if (item.boolHot) {
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.live_icon_live_fire)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // width and height first; a null result from getDrawable simply means no icon.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            holder.vb.liveTvItemLiveHot.setCompoundDrawables(drawable, null, null, null)
        } else {
            // Clearing the drawables keeps a rebound holder from showing the previous hot room's
            // icon.
            holder.vb.liveTvItemLiveHot.setCompoundDrawables(null, null, null, null)
        }
        holder.vb.liveTvItemLiveHot.text = item.heatNum.toString()
        holder.vb.liveTvItemLiveDesc.text = item.title
        holder.vb.liveTvItemHostName.text = item.nickName
        if (item.isSelected) {
            holder.vb.liveViewSelected.visibility = View.VISIBLE
        } else {
            holder.vb.liveViewSelected.visibility = View.GONE
        }
    }
}
