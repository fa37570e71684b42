/*
 * Binds rows of seat applications, each with avatar, name with gender, color, labels and
 * accept/refuse buttons. When an applicant carries mystery-man info, its avatar, mystery id, name
 * color and medal replace the ordinary profile fields. applyMode is shared across all rows and
 * read at bind time, so a change reaches only rows bound after it.
 */
package app.liveroom.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.SeatApplyItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatApplyListInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

class SeatApplyAdapter : BaseBindingAdapter<ChatRoomSeatApplyListInfo, SeatApplyItemBinding>(), LoadMoreModule {

    /**
     * Exposed as a plain field to Java callers. A value of 0 hides the accept and refuse controls,
     * and any other value shows them.
     */
    @JvmField
    var applyMode: Int = 0

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SeatApplyItemBinding =
        SeatApplyItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<SeatApplyItemBinding>, item: ChatRoomSeatApplyListInfo) = with(holder.vb) {
        val mysteryManInfo = item.mysteryManSimpleInfo
        val avatarUrl = mysteryManInfo?.avatarUrl ?: item.avatar
        // A mystery id of 7 displays as "X7". Without a mystery id, the ordinary nickname is used
        // even if other mystery fields are present.
        val nickName = mysteryManInfo?.mysteryId?.let { "X$it" } ?: item.nickName

        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(avatarUrl)
                .transform(CenterCrop(), CircleCrop())
                .into(holder.vb.liveIvAvatar)
        }
        holder.vb.liveTvUserNameGender.setNameAndGender(
            nickName,
            item.gender.toString(),
            16f
        )

        val nicknameColor = mysteryManInfo?.nicknameColor
        if (nicknameColor != null) {
            // An unparsable color string is only logged, which leaves the text with whatever color
            // the recycled view last had.
            try {
                holder.vb.liveTvUserNameGender.setTextColor(Color.parseColor(nicknameColor))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.vb.liveTvUserNameGender.setTextColor(Color.parseColor("#EEEEEE"))
        }

        // A mystery applicant shows at most one label, its medal when non-blank, so an empty list
        // is passed when there is no medal.
        if (mysteryManInfo != null) {
            val labels = mutableListOf<String>()
            mysteryManInfo.medal?.takeIf { it.isNotBlank() }?.let { labels.add(it) }
            holder.vb.liveRvLabel.setLabels(labels, 22, true)
        } else {
            holder.vb.liveRvLabel.setLabels(item.labels, 22, true)
        }
        if (applyMode == 0) {
            liveImgRefuseApply.visibility = View.GONE
            liveTvConfirmApply.visibility = View.GONE
        } else {
            liveImgRefuseApply.visibility = View.VISIBLE
            liveTvConfirmApply.visibility = View.VISIBLE
        }
    }

    fun setApplyMode(mode: Int) {
        this.applyMode = mode
    }
}
