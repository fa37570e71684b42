/*
 * Shows one ranked supporter per row in a PK support leaderboard. The row's adapter position
 * decides the rank display: the first three rows get medal images, and later rows get their
 * 1-based number as text. The rest of the row is the nickname, the compacted diamond count and
 * three Glide images, namely the round avatar, the VIP badge and the wealth tag. These images load
 * only while the activity is alive.
 */
package app.liveroom.adapter

import com.valsafen.common.utils.formatCompactInt
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LivePKSupportRankUserInfo
import app.liveroom.binding.PkSupportRankBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

class PkSupportRankAdapter : BaseBindingAdapter<LivePKSupportRankUserInfo, PkSupportRankBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): PkSupportRankBinding {
        return PkSupportRankBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<PkSupportRankBinding>,
        item: LivePKSupportRankUserInfo){
        bindRank(holder,item)
    }
    fun bindRank(holder: VBViewHolder<PkSupportRankBinding>, item: LivePKSupportRankUserInfo) {
        // The rank comes from the holder's position and not from the item, so the list must
        // already be sorted by rank.
        if(holder.position==0){
            holder.vb2.rankImage.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_pk_support_rank1)
            holder.vb2.rankImage.visibility = View.VISIBLE
            // The image and the text are toggled in every branch because a recycled row may come
            // from the other kind.
            holder.vb2.rankText.visibility = View.GONE
        }
        else if(holder.position==1){
            holder.vb2.rankImage.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_pk_support_rank2)
            holder.vb2.rankImage.visibility = View.VISIBLE
            holder.vb2.rankText.visibility = View.GONE
        }
        else if(holder.position==2){
            holder.vb2.rankImage.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_pk_support_rank3)
            holder.vb2.rankImage.visibility = View.VISIBLE
            holder.vb2.rankText.visibility = View.GONE
        }
        else{
            holder.vb2.rankImage.visibility = View.GONE
            holder.vb2.rankText.visibility = View.VISIBLE
            // Positions from 3 onward show position + 1. For example, position 3 shows "4" and
            // position 9 shows "10".
            holder.vb2.rankText.text = (holder.position+1).toString()
        }

        holder.vb2.userNameGender.text = item.nickName
        // The value shown is diamondsNum, passed through the shared formatCompactInt helper.
        holder.vb2.diamondCount.text = item.diamondsNum.formatCompactInt()
        // The three image loads share one alive check. On a dead activity the text still updates,
        // but the images keep their recycled content.
        if(ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(holder.vb2.avatar)
            Glide.with(context)
                .load(item.vipPic)
                .into(holder.vb2.vipImage)
            Glide.with(context)
                .load(item.wealthTagUrl)
                .into(holder.vb2.wealthImage)
        }
    }
}
