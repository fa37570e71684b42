/*
 * Binds users into a ranking row: an avatar that prefers the mystery avatar, a rank icon for the
 * first two positions and a formatted diamond count. Rank icons depend on holder.layoutPosition,
 * not on any item field, so the same user gets a different icon if its row moves. Gold is used at
 * position 0 and the other rank drawable at position 1. The icon and the count are hidden when
 * diamondsNum is zero or below.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.LiveItemRoomRankUserBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.liveroom.R as LiveroomR
import com.valsafen.network.business.entity.User
import view.adapter.BaseBindingAdapter

class RankUserAdapter : BaseBindingAdapter<User, LiveItemRoomRankUserBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveItemRoomRankUserBinding {
        return LiveItemRoomRankUserBinding.inflate(inflater, parent, false)
    }
    override fun convert(holder: VBViewHolder<LiveItemRoomRankUserBinding>, item: User) {
        // A mystery user shows the mystery avatar instead of the own one
        val avatarUrl = if (item.mysteryManSimpleInfo != null) item.mysteryManSimpleInfo!!.avatarUrl else item.avatar
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(avatarUrl)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb.avatarView)
        }
        // Reset first because holders are recycled: rows 0 and 1 start visible and may hide the
        // icon, other rows never show it.
        holder.vb.rankIcon.visibility = if (holder.layoutPosition < 2) View.VISIBLE else View.GONE
        // Row 0 gets the gold drawable. Its icon is hidden when diamondsNum is 0 or negative, and
        // keeps the visibility set just above when diamondsNum is null.
        if (holder.layoutPosition == 0){
            holder.vb.rankIcon.run {
                setImageResource(LiveroomR.drawable.live_icon_rank_gold)
                if (item.diamondsNum != null) {
                    this.visibility = if (item.diamondsNum!! > 0) View.VISIBLE else View.GONE
                }
            }
        }
        // Row 1 follows the same rule as row 0 with its own drawable; from row 2 on the icon stays
        // hidden.
        if (holder.layoutPosition == 1){
            holder.vb.rankIcon.run {
                setImageResource(LiveroomR.drawable.live_icon_rank_sevlver)
                if (item.diamondsNum != null) {
                    this.visibility = if (item.diamondsNum!! > 0) View.VISIBLE else View.GONE
                }
            }
        }
        // A positive count such as 1500 goes through NumberFormatter.formatCount and is shown, and
        // 0 or below hides the view. A null diamondsNum leaves both the text and the visibility
        // unchanged.
        if (item.diamondsNum != null) {
            if (item.diamondsNum!! > 0) {
                holder.vb.diamondsView.text = NumberFormatter.formatCount(item.diamondsNum!!)
                holder.vb.diamondsView.visibility = View.VISIBLE
            } else {
                holder.vb.diamondsView.visibility = View.GONE
            }
        }
    }
}
