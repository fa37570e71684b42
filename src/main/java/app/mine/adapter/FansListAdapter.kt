/*
 * Binds fan list rows: each FansListInfo supplies an avatar, a nickname, a gender icon, labels and
 * an intimacy count, and the row's position picks its rank badge. Avatar images go through Glide
 * with a center-crop and then a circle-crop transform. They load only when isContextAlive reports
 * the context usable, so a bind after the screen is gone skips the images but still sets the text.
 */
package app.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.mine.binding.FansListItemBinding
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.FansListInfo

@SuppressLint("SetTextI18n")
class FansListAdapter : BaseBindingAdapter<FansListInfo, FansListItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FansListItemBinding {
        return FansListItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<FansListItemBinding>, item: FansListInfo) {
        if (isContextAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.mine.R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.avatarImage)
        }
        holder.vb.nickNameText.text = item.nickName
        if (isContextAlive(context)) {
            // The same avatar URL, transforms and placeholder also fill the background view behind
            // the avatar.
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.mine.R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.avatarBackground)
        }
        holder.vb.genderIcon.apply {
            // Only gender value 1 gets the boy icon; any other value, including 0 or an unknown
            // code, gets the girl icon.
            if (item.gender == 1) setImageResource(com.valsafen.common.R.drawable.common_icon_boy)
            else setImageResource(com.valsafen.common.R.drawable.common_icon_girl)
        }
        holder.vb.fansRvLabel.setLabels(item.labelList)
        holder.vb.intimacyText.text = item.intimacyNum.toString()
        // The rank comes from layoutPosition, not from the item. Positions 0, 1 and 2 show the
        // three tag images, and later rows show position plus one as text, so position 3 reads
        // "4". Each branch sets the visibility of both views because a recycled holder keeps
        // whatever the previous item left.
        if (holder.layoutPosition == 0) {
            holder.vb.rankTagImage.setImageResource(R.drawable.mine_fans_group_level_tag1)
            holder.vb.rankTagImage.isVisible = true
            holder.vb.rankNumberText.isVisible = false
        } else if (holder.layoutPosition == 1) {
            holder.vb.rankTagImage.setImageResource(R.drawable.mine_fans_group_level_tag2)
            holder.vb.rankTagImage.isVisible = true
            holder.vb.rankNumberText.isVisible = false
        } else if (holder.layoutPosition == 2) {
            holder.vb.rankTagImage.setImageResource(R.drawable.mine_fans_group_level_tag3)
            holder.vb.rankTagImage.isVisible = true
            holder.vb.rankNumberText.isVisible = false
        } else {
            holder.vb.rankNumberText.text = "${holder.layoutPosition+1}"
            holder.vb.rankTagImage.isVisible = false
            holder.vb.rankNumberText.isVisible = true
        }
    }
}
