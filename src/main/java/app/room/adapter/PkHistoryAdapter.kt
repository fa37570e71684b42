/*
 * Binds one past PK as a row in the layout shared with PkFriendAdapter. It shows the opponent's
 * name, labels and avatar, a win, draw or lose icon, and the time of that PK. It also shows a PK
 * button whose visibility follows boolLive and whose enabled look follows boolPkNow.
 */
package app.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.DateUtils
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.liveroom.PKHistoryItem
import live.binding.PkFriendsItemBinding

class PkHistoryAdapter : BaseBindingAdapter<PKHistoryItem, PkFriendsItemBinding>() {
    override fun convert(
        holder: VBViewHolder<PkFriendsItemBinding>,
        item: PKHistoryItem
    ) {
        holder.vb.pkNameText.text = item.nickName
        holder.vb.liveLabelPk.setLabels(item.labelList)
        if(isContextAlive(context)){
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }
        // Example: pkResultType -1 shows the lose icon, 0 the draw icon and 1 the win icon. Any
        // other value leaves the image from the view's previous bind.
        when(item.pkResultType){
            -1 -> {
                holder.vb.resultImage.setImageResource(LiveroomR.drawable.live_icon_pk_lose)
            }
            0 -> {
                holder.vb.resultImage.setImageResource(LiveroomR.drawable.live_icon_pk_draw)
            }
            1 -> {
                holder.vb.resultImage.setImageResource(LiveroomR.drawable.live_icon_pk_win)
            }
        }
        // The time text is made visible on every bind, while PkFriendAdapter, which shares this
        // layout, never touches it.
        holder.vb.lastPkTimeText.visibility = View.VISIBLE
        // pkTime is in seconds and DateUtils takes milliseconds. Example: 90 becomes 90000.
        holder.vb.lastPkTimeText.text = DateUtils.formatMillisDefault(item.pkTime*1000)
        // The PK button shows only while the opponent is live.
        if (item.boolLive) {
            holder.vb.pkStartText.visibility = View.VISIBLE
        } else {
            holder.vb.pkStartText.visibility = View.GONE
        }
        // A disabled in-PK look or the normal "PK" look is set in full each time, so recycled rows
        // cannot mix the two.
        holder.vb.pkStartText.isEnabled = !(item.boolPkNow)
        if (item.boolPkNow) {
            holder.vb.pkStartText.setText(LiveroomR.string.live_pk_in)
            holder.vb.pkStartText.setBackgroundResource(LiveroomR.drawable.live_shape_bg_button_unenable)
        } else {
            holder.vb.pkStartText.text = "PK"
            holder.vb.pkStartText.setBackgroundResource(R.drawable.bg_shape_button_main_round15)
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): PkFriendsItemBinding {
        return PkFriendsItemBinding.inflate(inflater, parent, false)
    }
}
