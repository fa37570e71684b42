/*
 * Binds PKHistoryItem entries into the same row layout as the PK friend list, adding a result icon
 * and the time of the last PK to the name, labels, avatar and start button. The start button
 * follows the same boolLive and boolPkNow rules as the friend rows. The result icon maps
 * pkResultType -1, 0 and 1 to the lose, draw and win drawables.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveItemPkFriendsBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.PKHistoryItem
import view.adapter.BaseBindingAdapter

class PkHistoryAdapter : BaseBindingAdapter<PKHistoryItem, LiveItemPkFriendsBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemPkFriendsBinding {
        return LiveItemPkFriendsBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveItemPkFriendsBinding>, item: PKHistoryItem) {
        holder.vb.nameView.text = item.nickName
        holder.vb.labelLayout.setLabels(item.labelList.toMutableList(), 22,true)
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatarView)
        }
        // Values other than -1, 0 and 1 match no branch and leave the icon as it was.
        when(item.pkResultType){
            -1 -> {
                holder.vb.resultIcon.setImageResource(LiveroomR.drawable.live_icon_pk_lose)
            }
            0 -> {
                holder.vb.resultIcon.setImageResource(LiveroomR.drawable.live_icon_pk_draw)
            }
            1 -> {
                holder.vb.resultIcon.setImageResource(LiveroomR.drawable.live_icon_pk_win)
            }
        }

        holder.vb.lastTimeView.visibility = View.VISIBLE
        // pkTime is multiplied by 1000 before formatting, so it is read as seconds and passed on
        // as milliseconds; for example, 90 becomes 90000.
        holder.vb.lastTimeView.text = DateUtils.formatDateTime(item.pkTime * 1000)
        if (item.boolLive){
            holder.vb.startView.visibility =View.VISIBLE
        }else{
            holder.vb.startView.visibility =View.GONE
        }
        // As in the friend list, the disabled state and the in-progress look are set together from
        // boolPkNow on each bind.
        holder.vb.startView.isEnabled = !item.boolPkNow
        if (item.boolPkNow){
            holder.vb.startView.setText(LiveroomR.string.live_pk_in)
            holder.vb.startView.setBackgroundResource(LiveroomR.drawable.live_shape_bg_button_unenable)
        }else{
            holder.vb.startView.text = "PK"
            holder.vb.startView.setBackgroundResource(R.drawable.bg_shape_button_main_round15)
        }
    }

}
