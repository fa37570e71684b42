/*
 * Fills one challenge-record row from a ChallengeRecord: a fixed title, the completion day, up to
 * three supporter avatars and up to two reward thumbnails. bindData sets every optional slot to
 * VISIBLE or GONE on each call, so a recycled row never keeps a slot from its previous item.
 * convert only forwards to bindData, and createBinding inflates the row unattached to its parent.
 * Images load through Glide with a placeholder and an error drawable, so a missing or broken URL
 * still shows a default picture.
 */
package live.room.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.liveroom.ChallengeRecord
import live.binding.LiveChallengeRecordBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 挑战记录列表适配器
 *
 * 特性：
 * 1. 显示完成时间
 * 2. 显示前3位贡献用户头像
 * 3. 显示奖励信息缩略图
 */
class ChallengeRecordAdapter : view.adapter.BaseBindingAdapter<ChallengeRecord, LiveChallengeRecordBinding>() {

    fun bindData(holder: VBViewHolder<LiveChallengeRecordBinding>, item: ChallengeRecord) {
        val binding = holder.vb2

        // 设置挑战标题（固定文本）
        binding.challengeTitle.text = "Full Gallery Challenge"

        // 设置完成时间
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // completionTime is read as seconds and the product is epoch milliseconds; the
        // "yyyy/MM/dd" pattern keeps only the calendar day, in the device's default time zone and
        // locale.
        val completionDate = dateFormat.format(Date(item.completionTime * 1000)) // 转换为毫秒
        // The label string from the live module's resources is prefixed directly to the date, with
        // no separator added here.
        binding.completionTime.text = "${context.getString(com.lib.live.R.string.live_display_gift_time)}${completionDate}"

        // 设置贡献用户头像（前3名）
        val supporters = item.topSupporters
        // The outer emptiness check and the getOrNull checks cover the same cases: with one
        // supporter, slot 1 is shown and slots 2 and 3 are hidden; with five, only the first three
        // are used.
        if (supporters.isNotEmpty()) {
            // 第1名
            supporters.getOrNull(0)?.let { supporter1 ->
                Glide.with(binding.contributor1Avatar.context)
                    .load(supporter1.avatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .error(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(binding.contributor1Avatar)
                binding.contributor1Container.visibility = View.VISIBLE
            } ?: run {
                // The run branch runs only when getOrNull returns null, that is, when the list is
                // shorter than this slot's index plus one.
                binding.contributor1Container.visibility = View.GONE
            }

            // 第2名
            supporters.getOrNull(1)?.let { supporter2 ->
                Glide.with(binding.contributor2Avatar.context)
                    .load(supporter2.avatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .error(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(binding.contributor2Avatar)
                binding.contributor2Container.visibility = View.VISIBLE
            } ?: run {
                binding.contributor2Container.visibility = View.GONE
            }

            // 第3名
            supporters.getOrNull(2)?.let { supporter3 ->
                Glide.with(binding.contributor3Avatar.context)
                    .load(supporter3.avatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .error(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(binding.contributor3Avatar)
                binding.contributor3Container.visibility = View.VISIBLE
            } ?: run {
                binding.contributor3Container.visibility = View.GONE
            }
        } else {
            // 如果 topSupporters 为空，隐藏所有贡献用户头像
            binding.contributor1Container.visibility = View.GONE
            binding.contributor2Container.visibility = View.GONE
            binding.contributor3Container.visibility = View.GONE
        }

        // 设置奖励信息
        item.rewards?.let { rewards ->
            // 奖励1：光环（优先使用点亮图，如果没有则使用熄灭图）
            val badgeIcon = if (rewards.badgeLight.isNotEmpty()) {
                rewards.badgeLight
            } else if (rewards.badgeGrey.isNotEmpty()) {
                rewards.badgeGrey
            } else {
                ""
            }
            // Reward 1 is hidden only when both the lit and the grey URLs are empty; otherwise its
            // container and caption are shown together.
            if (badgeIcon.isNotEmpty()) {
                Glide.with(binding.reward1Icon.context)
                    .load(badgeIcon)
                    .placeholder(R.drawable.common_icon_default)
                    .error(R.drawable.common_icon_default)
                    .into(binding.reward1Icon)
                // The caption is built from badgeLightDays, so 7 gives "Label 7 days".
                binding.reward1Name.text = "Label ${rewards.badgeLightDays} days"
                binding.reward1Container.visibility = View.VISIBLE
                binding.reward1Name.visibility = View.VISIBLE
            } else {
                binding.reward1Container.visibility = View.GONE
                binding.reward1Name.visibility = View.GONE
            }

            // 奖励2：勋章（仅使用点亮图）
            if (rewards.tagLight.isNotEmpty()) {
                // Reward 2 has no grey fallback, so an empty tagLight alone hides its container
                // and caption.
                Glide.with(binding.reward2Icon.context)
                    .load(rewards.tagLight)
                    .placeholder(R.drawable.common_icon_default)
                    .error(R.drawable.common_icon_default)
                    .into(binding.reward2Icon)
                binding.reward2Name.text = "Medal ${rewards.tagLightDays} days"
                binding.reward2Container.visibility = View.VISIBLE
                binding.reward2Name.visibility = View.VISIBLE
            } else {
                binding.reward2Container.visibility = View.GONE
                binding.reward2Name.visibility = View.GONE
            }
        } ?: run {
            // 如果 rewards 为 null，隐藏所有奖励相关的View
            binding.reward1Container.visibility = View.GONE
            binding.reward2Container.visibility = View.GONE
            binding.reward1Name.visibility = View.GONE
            binding.reward2Name.visibility = View.GONE
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LiveChallengeRecordBinding {
        return LiveChallengeRecordBinding.inflate(inflater,parent,false)
    }

    override fun convert(holder: VBViewHolder<LiveChallengeRecordBinding>, item: ChallengeRecord) {
        // Forwards to bindData with no extra logic.
        bindData(holder, item)
    }

}
