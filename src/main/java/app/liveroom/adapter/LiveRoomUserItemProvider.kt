/*
 * Binds one audience row in a live room list. The constructor's seat type and mic flag choose
 * which action button appears, and the rest of the bind fills in the name, gender, avatar and
 * labels. When the user has mysteryManSimpleInfo, that info replaces the real nickname, avatar and
 * labels. Avatar loading and labels are skipped when ContextUtils.isActivityAlive reports false.
 * The tourist check runs last, so it can hide both action buttons whatever the seat branch chose.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.AudienceItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.chad.library.adapter.base.module.LoadMoreModule
import view.adapter.BaseBindingAdapter
import com.valsafen.base.R as BaseR

class LiveRoomUserItemProvider(val seatType: Int, val showMic: Boolean) : BaseBindingAdapter<LiveRoomUser, AudienceItemBinding>(), LoadMoreModule {
    override fun convert(viewHolder: VBViewHolder<AudienceItemBinding>, item: LiveRoomUser) {
        // seatType 100 shows only giveView, while seat types 2 and 3 show inviteView, but only
        // when showMic is true. Neither branch hides a view, so hiding is left to the tourist
        // check at the end.
        if (seatType == 100) {
            viewHolder.getVB<AudienceItemBinding>().giveView.visibility = View.VISIBLE
        } else if (showMic&&(seatType == 3
                || seatType == 2)) {
            viewHolder.getVB<AudienceItemBinding>().inviteView.visibility = View.VISIBLE
            // micStatus 0 gives an enabled button with the round background and white text.
            // Statuses 1 and 2 give a disabled button with no background and translucent white
            // text. Any other value leaves the button as it was.
            when (item.micStatus) {
                0 -> setButton(viewHolder.vb2, true, BaseR.drawable.bg_shape_button_main_round15, "#ffffff", context.getString(R.string.live_mic_invite_party))
                1 -> setButton(viewHolder.vb2, false, 0, "#99ffffff", context.getString(R.string.live_party_invited))
                2 -> setButton(viewHolder.vb2, false, 0, "#99ffffff", context.getString(R.string.live_party_in_seat))
            }
        }
        viewHolder.getVB<AudienceItemBinding>().managerView.visibility = if (item.manager == 1) View.VISIBLE else View.GONE
        if (item.mysteryManSimpleInfo != null) {
            val info = item.mysteryManSimpleInfo!!
            // The mystery name is the letter X followed by mysteryId, so mysteryId 12 shows X12.
            viewHolder.getVB<AudienceItemBinding>().nameView.text = "X" + info.mysteryId
            try {
                viewHolder.getVB<AudienceItemBinding>().nameView.setTextColor(Color.parseColor(info.nicknameColor))
            }catch (e:Exception){
                // Missing or invalid colour keeps the current text colour
            }
        } else {
            viewHolder.getVB<AudienceItemBinding>().nameView.text = item.nickName
            viewHolder.getVB<AudienceItemBinding>().nameView.setTextColor(context.resources.getColor(BaseR.color.text_c1))
        }
        viewHolder.getVB<AudienceItemBinding>().sexView.setGender(item.gender.toString())
        var url: String? = null
        if (item.mysteryManSimpleInfo != null) {
            if (item.mysteryManSimpleInfo != null) {
                url = item.mysteryManSimpleInfo!!.avatarUrl
            }
        } else {
            url = item.avatar
        }
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(url)
                .circleCrop()
                .placeholder(BaseR.drawable.base_icon_placeholder_avatar)
                .into(viewHolder.getVB<AudienceItemBinding>().avatarView)


            // A mystery user shows at most one label, the medal, and only when it is not blank.
            // Otherwise the user's own labelList is copied into a mutable list, or null is passed
            // when the list is absent.
            if (item.mysteryManSimpleInfo != null) {
                val lableList: MutableList<String?> = ArrayList()
                val medal = item.mysteryManSimpleInfo!!.medal
                if (!medal.isNullOrBlank()) {
                    lableList.add(medal)
                }
                viewHolder.getVB<AudienceItemBinding>().labelView.setLabels(lableList, 22, true)
            } else {
                viewHolder.getVB<AudienceItemBinding>().labelView.setLabels(item.labelList?.toMutableList(), 22, true)
            }
        }

        if (item.tourist == 1) {
            viewHolder.getVB<AudienceItemBinding>().giveView.visibility = View.GONE
            viewHolder.getVB<AudienceItemBinding>().inviteView.visibility = View.GONE
        }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AudienceItemBinding {
        return AudienceItemBinding.inflate(inflater, parent, false)
    }


    /**
     * Passing 0 as valueResId removes the background. textColor must be a string Color.parseColor
     * accepts, such as #99ffffff, or the call throws.
     */
    private fun setButton(binding: AudienceItemBinding, enable: Boolean, valueResId: Int, textColor: String?, text: String?) {
        binding.inviteView.setEnabled(enable)
        binding.inviteView.setBackgroundResource(valueResId)
        binding.inviteView.setTextColor(Color.parseColor(textColor))
        binding.inviteView.setText(text)
    }
}
