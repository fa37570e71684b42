/*
 * Binds the users in a live room's mic list and shows a mystery identity in place of the real
 * avatar, name, colour and labels when the user has one. isHostMode is fixed at construction and
 * decides, for every row, whether the status text or the host operation controls appear. micSeat
 * decides whether a row reads as queued or as on mic.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.liveroom.binding.MicListItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.liveroom.MicUser
import view.adapter.BaseBindingAdapter

class MysteryMicAdapter(private val isHostMode: Boolean) : BaseBindingAdapter<MicUser, MicListItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): MicListItemBinding {
        return MicListItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<MicListItemBinding>, item: MicUser) {

        with(holder.vb) {
            // The status text and the host controls are never visible together.
            statusText.isVisible = !isHostMode
            hostOperationLayout.isVisible = isHostMode

            // 获取神秘人信息
            val mysteryInfo = item.mysteryManSimpleInfo

            // 加载头像
            val avatarUrl = mysteryInfo?.avatarUrl ?: item.avatar
            if (context.isActivityAlive()) {
                Glide.with(context)
                    .load(avatarUrl)
                    .circleCrop()
                    .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                    .into(avatarImage)
            }

            // 设置昵称（神秘人显示神秘ID）
            val displayName = mysteryInfo?.mysteryId?.let { "X$it" } ?: item.nickName
            // A mystery ID of 42 shows as "X42"; without a mystery ID the real nickname is used,
            // even when other mystery fields are present.
            nicknameText.text = displayName

            // 设置昵称颜色
            mysteryInfo?.nicknameColor?.let {
                try {
                    // A colour Color.parseColor rejects is caught and logged, and the colour stays
                    // as it was; with no mystery colour the name is white.
                    nicknameText.setTextColor(Color.parseColor(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } ?: run {
                nicknameText.setTextColor(Color.parseColor("#FFFFFF"))
            }

            // 设置性别
            genderIcon.setGender(item.gender.toString())

            // 设置标签（神秘人勋章）
            if (item.mysteryManSimpleInfo != null) {
                // A mystery user shows at most one label, the medal, and none if it is blank, so
                // the user's own labels are not shown.
                val labels = mutableListOf<String>()
                item.mysteryManSimpleInfo!!.medal?.let { if (it.isNotBlank()) labels.add(it) }
                labelLayout.setLabels(labels)
            } else {
                // 不是神秘人时，使用用户自己的标签
                labelLayout.setLabels(item.labels.toMutableList())
            }

            // 设置状态
            if (item.micSeat == 0) {
                // micSeat 0 is a queued user: the status reads queued, the refuse icon shows and
                // the confirm button offers to connect; any other value counts as on mic, with a
                // finish button.
                statusText.setText(context.getString(com.valsafen.liveroom.R.string.live_mic_queue))
                refuseIcon.visibility = View.VISIBLE
                confirmText.setText(context.getString(com.valsafen.liveroom.R.string.live_mic_lianmai))
                confirmText.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_blue15)
            } else {
                statusText.setText(context.getString(com.valsafen.liveroom.R.string.live_mic_ing))
                refuseIcon.visibility = View.GONE
                confirmText.setText(context.getString(com.valsafen.liveroom.R.string.live_mic_finish_lianmai))
                confirmText.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_shape_bg_pink15)
            }

            // 设置房管标识
            if (item.manager == 0) {
                // Any nonzero manager value shows the manager badge.
                managerIcon.visibility = View.GONE
            } else {
                managerIcon.visibility = View.VISIBLE
            }
        }
    }
}
