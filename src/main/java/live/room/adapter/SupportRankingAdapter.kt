/*
 * Binds one support-ranking row from a SupportRankingItem. The row shows the rank number, avatar,
 * nickname and ID, the diamond amount with a "×" prefix, an optional country image and the user
 * labels. Only rank 1 shows the top background. convert forwards to bindData, and createBinding
 * inflates the row unattached.
 */
package live.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.SupportRankingItem
import live.binding.LiveChallengeSupportRankingBinding

/**
 * 画廊支持排行榜 Adapter
 * 用于显示单个挑战活动的排行榜列表
 */
class SupportRankingAdapter : view.adapter.BaseBindingAdapter<SupportRankingItem, LiveChallengeSupportRankingBinding>() {
    fun bindData(holder: VBViewHolder<LiveChallengeSupportRankingBinding>, item: SupportRankingItem) {
        val binding = holder.vb2
        binding.ranking.text = item.ranking.toString()
        // 顶部背景图可见性
        if (item.ranking == 1) {
            binding.topBackground.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the background's space, so rows other than rank 1
            // keep the same layout as the first.
            binding.topBackground.visibility = View.INVISIBLE
        }
        Glide.with(binding.avatar.context)
            .load(item.avatar)
            .placeholder(R.drawable.common_icon_placeholder_avatar)
            .error(R.drawable.common_icon_placeholder_avatar)
            .circleCrop()
            .into(binding.avatar)
        binding.nickname.text = item.nickname
        binding.uid.text = "ID:${item.uid}"
        binding.giftCount.text = "×${item.diamondAmount}"
        // 国家国旗
        if (!item.country.isNullOrEmpty()) {
            // country is passed straight to Glide as the image source, and the load also needs
            // ContextUtils.isActivityAlive to return true.
            if (ContextUtils.isActivityAlive(context)) {
                binding.countryIcon.visibility = View.VISIBLE
                Glide.with(binding.countryIcon.context)
                    .load(item.country)
                    .centerCrop()
                    .into(binding.countryIcon)
            }
        } else {
            // Clearing cancels any pending load and drops the image that a recycled row may still
            // show, before the view is hidden.
            Glide.with(binding.countryIcon.context)
                .clear(binding.countryIcon)
            binding.countryIcon.visibility = View.GONE
        }
        // 用户标签
        binding.userLabel.setLabels(item.labels.toMutableList())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LiveChallengeSupportRankingBinding {
        return LiveChallengeSupportRankingBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<LiveChallengeSupportRankingBinding>, item: SupportRankingItem) {
        bindData(holder, item)
    }
}
