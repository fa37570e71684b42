/*
 * Renders a gift card with the icon, the name and the unlock progress as text and as a percentage.
 * It also shows either a sponsor badge or a count area. A card with a sponsor shows the badge with
 * the sponsor's avatar and hides the shadow layer. Without one, it shows the count area and the
 * shadow. convert forwards to bindData, and createBinding inflates the card unattached.
 */
package live.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.liveroom.GiftItemVo
import live.binding.LiveGiftDisplayCardBinding
import view.adapter.BaseBindingAdapter

class GiftItemAdapter : BaseBindingAdapter<GiftItemVo, LiveGiftDisplayCardBinding>() {

    fun bindData(holder: VBViewHolder<LiveGiftDisplayCardBinding>, item: GiftItemVo) {
        val binding = holder.vb2
            Glide.with(binding.giftIcon.context)
                .load(item.giftIcon)
                .placeholder(R.drawable.common_icon_default)
                .error(R.drawable.common_icon_default)
                .into(binding.giftIcon)
            // After the name, the progress bar uses integer division: 3 of 8 unlocked reads "3/8"
            // and sets 300 / 8 = 37. A targetCount of 0 sets 0 instead of dividing by zero.
            binding.giftName.text = item.giftName
            // 进度文本
            binding.progressText.text = "${item.unlockCount}/${item.targetCount}"
            // 进度条
            binding.progressBar.progress = if (item.targetCount != 0) (item.unlockCount * 100 / item.targetCount) else 0
            // A sponsor counts only when sponsorUid is non-zero and an avatar is present; if
            // either is missing, the count-area branch runs.
            if (item.sponsorUid != 0 && item.sponsorAvatar != null) {
                binding.badgeLayout.visibility = View.VISIBLE
                binding.countLayout.visibility = View.GONE
                Glide.with(binding.topUserAvatar.context)
                    .load(item.sponsorAvatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .error(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(binding.topUserAvatar)
                // 隐藏阴影层
                binding.giftShadow.visibility = View.GONE
            } else {
                binding.badgeLayout.visibility = View.GONE
                binding.countLayout.visibility = View.VISIBLE
                // 显示阴影层
                binding.giftShadow.visibility = View.VISIBLE
            }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveGiftDisplayCardBinding {
        return LiveGiftDisplayCardBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<LiveGiftDisplayCardBinding>, item: GiftItemVo) {
        bindData(holder, item)
    }
}
