/*
 * Binds a TopSupporter into the same row layout that the support-ranking list uses. In place of a
 * diamond amount, it adds a gift icon and a plain gift count. The avatar is circle-cropped, and
 * the gift icon is centre-cropped with rounded corners. The country image is loaded when the value
 * is present and cleared when it is empty. Only rank 1 shows the top background; other ranks make
 * it INVISIBLE so it still takes its space. convert forwards to bindData, and createBinding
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
import com.valsafen.network.business.entity.liveroom.TopSupporter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import live.binding.LiveChallengeSupportRankingBinding
import view.adapter.BaseBindingAdapter

/**
 * 画廊挑战支持用户列表适配器
 */
class TopSupporterAdapter : BaseBindingAdapter<TopSupporter, LiveChallengeSupportRankingBinding>() {
    fun bindData(holder: VBViewHolder<LiveChallengeSupportRankingBinding>, item: TopSupporter) {
        val binding = holder.vb2
        binding.ranking.text = item.ranking.toString()
        // 头像
        Glide.with(binding.avatar.context)
            .load(item.avatar)
            .placeholder(R.drawable.common_icon_placeholder_avatar)
            .error(R.drawable.common_icon_placeholder_avatar)
            .circleCrop()
            .into(binding.avatar)
        binding.nickname.text = item.nickname
        // The gift icon below uses CenterCrop and then RoundedCorners(4), whose radius Glide reads
        // in pixels. It uses the same placeholder drawable as the avatar.
        binding.uid.text = "ID:${item.uid}"
        // 礼物图标
        Glide.with(binding.giftIcon.context)
            .load(item.giftIcon)
            .placeholder(R.drawable.common_icon_placeholder_avatar)
            .error(R.drawable.common_icon_placeholder_avatar)
            .transform(CenterCrop(), RoundedCorners(4))
            .into(binding.giftIcon)
        // 礼物数量
        binding.giftCount.text = item.giftCount.toString()
        // 国旗
        if (!item.country.isNullOrEmpty()) {
            // The country image is shown only when the value is non-empty and
            // ContextUtils.isActivityAlive returns true.
            if (ContextUtils.isActivityAlive(context)) {
                binding.countryIcon.visibility = View.VISIBLE
                Glide.with(binding.countryIcon.context)
                    .load(item.country)
                    .centerCrop()
                    .into(binding.countryIcon)
            }
        } else {
            // Clearing stops a pending load and removes any image left from the row's earlier
            // item.
            Glide.with(binding.countryIcon.context)
                .clear(binding.countryIcon)
            binding.countryIcon.visibility = View.GONE
        }
        // 用户标签
        binding.userLabel.setLabels(item.labels.toMutableList(),15,true)
        // 皇冠图标可见性（第一名显示）
        if (item.ranking == 1) {
            binding.topBackground.visibility = View.VISIBLE
        } else {
            binding.topBackground.visibility = View.INVISIBLE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveChallengeSupportRankingBinding {
        return LiveChallengeSupportRankingBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<LiveChallengeSupportRankingBinding>, item: TopSupporter) {
        bindData(holder, item)
    }
}
