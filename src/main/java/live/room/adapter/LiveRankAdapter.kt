/*
 * Binds a contribution-rank row from LiveRankListInfo. When mysteryManSimpleInfo is present, its
 * avatar, id, nickname colour and single medal replace the user's own avatar, nickname and label
 * list; otherwise the plain fields are used. The diamond total is shown through formatCompactInt.
 * The rank position picks an image for "2" and "3", and plain text for any other value. convert
 * forwards to bindData, and createBinding inflates the row unattached.
 */
package live.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.formatCompactInt
import com.valsafen.network.business.entity.liveroom.LiveRankListInfo
import com.lib.live.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import live.binding.LiveContributeRankChildBinding
import view.adapter.BaseBindingAdapter

class LiveRankAdapter : BaseBindingAdapter<LiveRankListInfo, LiveContributeRankChildBinding>() {
    fun bindData(holder: VBViewHolder<LiveContributeRankChildBinding>, item: LiveRankListInfo) {
        val liveContributeRankChildBinding = holder.vb2
        // Each field falls back on its own: a present mysteryManSimpleInfo with a null avatarUrl
        // still uses item.avatar.
        val avatar = item.mysteryManSimpleInfo?.avatarUrl ?: item.avatar
        val name = item.mysteryManSimpleInfo?.mysteryId ?: item.nickName
        // The avatar load is skipped when ContextUtils.isActivityAlive reports false for context.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(liveContributeRankChildBinding.avatar)
        }
        liveContributeRankChildBinding.userNameGender.text = name
        // The let block returns Unit even when parsing throws, so the default colour applies only
        // when mysteryManSimpleInfo or its nicknameColor is null. Color.parseColor accepts forms
        // such as "#RRGGBB" or "#AARRGGBB".
        item.mysteryManSimpleInfo?.nicknameColor?.let { color ->
            try {
                liveContributeRankChildBinding.userNameGender.setTextColor(Color.parseColor(color))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } ?: liveContributeRankChildBinding.userNameGender.setTextColor(
            context.resources.getColor(R.color.common_color_EEEEEE))
        if (item.mysteryManSimpleInfo != null) {
            // The list holds at most one entry: the medal, when it is non-blank.
            val medalArrayList = ArrayList<String>()
            item.mysteryManSimpleInfo!!.medal?.takeIf { it.isNotBlank() }?.let {
                medalArrayList.add(it)
            }
            liveContributeRankChildBinding.userLabel.setLabels(medalArrayList,22,true)
        } else {
            liveContributeRankChildBinding.userLabel.setLabels(item.labelList,22,true)
        }
        liveContributeRankChildBinding.diamondCount.text = item.diamondNum.formatCompactInt()
        liveContributeRankChildBinding.rankText.isVisible = false
        // num is compared as a string, so "1" falls to the text branch like any other rank.
        when (item.num) {
            "2" -> {
                liveContributeRankChildBinding.rankImage.setImageResource(R.drawable.live_icon_contribute_rank2)
                liveContributeRankChildBinding.rankImage.isVisible = true
                liveContributeRankChildBinding.rankText.isVisible = false
            }
            "3" -> {
                liveContributeRankChildBinding.rankImage.setImageResource(R.drawable.live_icon_contribute_rank3)
                liveContributeRankChildBinding.rankImage.isVisible = true
                liveContributeRankChildBinding.rankText.isVisible = false
            }
            else -> {
                liveContributeRankChildBinding.rankImage.isVisible = false
                liveContributeRankChildBinding.rankText.text = item.num
                liveContributeRankChildBinding.rankText.isVisible = true
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveContributeRankChildBinding {
        return LiveContributeRankChildBinding.inflate(inflater,parent, false)
    }

    override fun convert(holder: VBViewHolder<LiveContributeRankChildBinding>, item: LiveRankListInfo) {
        bindData(holder, item)
    }
}
