/*
 * Fills one row per fan with avatar, nickname, country flag, gender icon, labels and the intimacy
 * number. It also shows a place marker taken from the row's adapter position, not from any field
 * of the item. The first three positions get image tags, and every later row gets a text number.
 * Each branch sets both the image and text views' visibility, so recycled rows switch cleanly
 * between the two forms.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FansListInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import mine.binding.ItemFansListBinding
import view.adapter.BaseBindingAdapter

class FansAdapter : BaseBindingAdapter<FansListInfo, ItemFansListBinding>() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ItemFansListBinding {
        return ItemFansListBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<ItemFansListBinding>, item: FansListInfo){
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.fansImgAvatar)
        }

        holder.vb.fansTvUsername.text = item.nickName
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.nationPic).into(holder.vb.fansIvCountry)
        }
        // Only gender 1 gets the boy icon; every other value, including 0 or unknown codes, gets
        // the girl icon.
        if (item.gender == 1) {
            holder.vb.fansIvGender.setImageResource(com.valsafen.common.R.drawable.common_icon_boy)
        } else {
            holder.vb.fansIvGender.setImageResource(com.valsafen.common.R.drawable.common_icon_girl)
        }
        // toMutableList hands the label view a new mutable list rather than the item's own list.
        holder.vb.fansRvLabel.setLabels(item.labelList.toMutableList())


        // The intimacy number is shown raw with toString, with no count formatting.
        holder.vb.fansTvSource.text = item.intimacyNum.toString()


        // The marker comes from layoutPosition at bind time, so it is not updated when rows move
        // unless they are bound again.
        if (holder.layoutPosition == 0) {
            holder.vb.fansImgLevel.setImageResource(R.drawable.mine_fans_group_level_tag1)
            holder.vb.fansImgLevel.visibility = View.VISIBLE
            holder.vb.fansTvLevel.visibility = View.GONE
        } else if (holder.layoutPosition == 1) {
            holder.vb.fansImgLevel.setImageResource(R.drawable.mine_fans_group_level_tag2)
            holder.vb.fansImgLevel.visibility = View.VISIBLE
            holder.vb.fansTvLevel.visibility = View.GONE
        } else if (holder.layoutPosition == 2) {
            holder.vb.fansImgLevel.setImageResource(R.drawable.mine_fans_group_level_tag3)
            holder.vb.fansImgLevel.visibility = View.VISIBLE
            holder.vb.fansTvLevel.visibility = View.GONE
        } else {
            // Positions are 0-based but shown 1-based, so the row at position 3 reads "4".
            holder.vb.fansTvLevel.text = (holder.layoutPosition + 1).toString()
            holder.vb.fansImgLevel.visibility = View.GONE
            holder.vb.fansTvLevel.visibility = View.VISIBLE
        }
    }

}
