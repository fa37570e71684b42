/*
 * Binds CallTabUserInfo items into square grid cells showing nickname, avatar, flag, gender and
 * age, and a status badge. createBinding sizes each cell from the screen width once per inflated
 * row. convert then fills the cell through bindUserItem, which maps the numeric curStatus to a
 * badge drawable and a label.
 */
package app.party.room

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.R.color
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R.drawable
import com.valsafen.common.R.string
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.yalantis.ucrop.util.DensityUtil
import ui.binding.CallUserItemBinding
import view.adapter.BaseBindingAdapter

class CallUserItemAdapter: BaseBindingAdapter<CallTabUserInfo, CallUserItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CallUserItemBinding {
        val binding = CallUserItemBinding.inflate(inflater, parent, false)
        // Square items, two per row
        val delta = DensityUtil.dip2px(context, 28f)
        // Item side is half of (ScreenUtils.getScreenWidth() minus 28dp). For example, at 3x density, 1080 - 84 = 996,
        // giving 498px per item.
        val usableWidth = ScreenUtils.getScreenWidth() - delta
        // Integer division drops an odd pixel; for example, 997 / 2 gives 498.
        val side = usableWidth / 2
        // The size is written straight into the root's existing layout params object, with no
        // setLayoutParams call, before the row is first laid out.
        val params = binding.root.layoutParams
        params.width = side
        params.height = side
        return binding
    }

    override fun convert(holder: VBViewHolder<CallUserItemBinding>, item: CallTabUserInfo) {
        bindUserItem(holder, item)
    }

    private fun bindUserItem(holder: VBViewHolder<CallUserItemBinding>, item: CallTabUserInfo) {
        holder.vb.name.text = item.nickName
        // Both image loads are skipped when the activity is gone. The text_c1 color shows as the
        // avatar placeholder while it loads.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .placeholder(color.text_c1)
                .into(holder.vb.avatar)

            Glide.with(context)
                .load(item.nationFlag)
                .into(holder.vb.countryIcon)
        }
        holder.vb.genderView.setGenderAndAge(item.gender, item.age)
        // These defaults match status 1, so any curStatus outside 1 to 4, such as 0 or 5, displays
        // as online.
        var resId = drawable.call_bg_state_online
        var stateLabel = context.getString(string.common_user_state_online)
        when(item.curStatus) {
            1 -> {
                resId = drawable.call_bg_state_online
                stateLabel = context.getString(string.common_user_state_online)
            }
            2 -> {
                resId = drawable.call_bg_state_busy
                stateLabel = context.getString(string.common_user_state_busy)
            }
            3 -> {
                resId = drawable.call_bg_state_active
                stateLabel = context.getString(string.common_user_state_active)
            }
            4 -> {
                resId = drawable.call_bg_state_offline
                stateLabel = context.getString(string.common_user_state_offline)
            }
        }
        // The badge drawable and the label always come from the same branch, so they stay
        // consistent.
        holder.vb.stateView.setBackgroundResource(resId)
        holder.vb.stateText.setText(stateLabel)
    }
}
