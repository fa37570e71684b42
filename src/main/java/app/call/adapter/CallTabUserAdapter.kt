/*
 * Binds user cards. Each card gets a nickname, an avatar with a placeholder colour, a flag, a
 * gender and age view, and a status badge chosen from curStatus. onCreateBinding sizes each card
 * as a square, half of the screen width minus 35dp.
 */
package app.call.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.util.isContextAlive
import callresult.CallTabUserBinding
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.yalantis.ucrop.util.DensityUtil

class CallTabUserAdapter : BaseBindingAdapter<CallTabUserInfo, CallTabUserBinding>() {

    override fun onBind(holder: VBViewHolder<CallTabUserBinding>, item: CallTabUserInfo) {
        //昵称
        holder.vb.tvNickName.text = item.nickName
        //加载图片
        if (context().isContextAlive()) {
            // The text_c1 colour shows in the avatar view until the image arrives.
            Glide.with(context())
                .load(item.avatar)
                .placeholder(com.valsafen.base.R.color.text_c1)
                .into(holder.vb.ivAvatar)
            Glide.with(context()).load(item.nationFlag).into(holder.vb.ivNationFlag)
        }
        holder.vb.genderAgeView.setGenderAge(item.gender, item.age)

        //设置用户状态
        var stateBg = R.drawable.call_bg_state_online
        // These defaults cover any curStatus outside 1 to 4, so 0 or 5 renders as online.
        var stateName = context().getString(R.string.common_user_state_online)
        // Each branch sets the drawable and the text together, so the badge colour and label
        // always match.
        when (item.curStatus) {
            1 -> {
                stateBg = R.drawable.call_bg_state_online
                stateName = context().getString(R.string.common_user_state_online)
            }

            2 -> {
                stateBg = R.drawable.call_bg_state_busy
                stateName = context().getString(R.string.common_user_state_busy)
            }

            3 -> {
                stateBg = R.drawable.call_bg_state_active
                stateName = context().getString(R.string.common_user_state_active)
            }

            4 -> {
                stateBg = R.drawable.call_bg_state_offline
                stateName = context().getString(R.string.common_user_state_offline)
            }
        }
        // Both badge views are written on every bind, so a recycled holder drops the previous
        // user's status.
        holder.vb.viewState.setBackgroundResource(stateBg)
        holder.vb.tvState.text = stateName
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): CallTabUserBinding {
        // The binding is inflated before any holder exists, so the card size is fixed once per
        // created view.
        val binding = CallTabUserBinding.inflate(inflater, parent, false)
        // Example: if ScreenUtils.getScreenWidth() is 1080 and 35dp is 105 px at density 3, 975 remains and each side
        // is 487 after integer division.
        val windowWidth = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(context(), 35f)
        val itemSize = windowWidth / 2
        // Inflating with a parent gives the root non-null layout params. Writing the same value to
        // width and height makes the card square.
        val layoutParams = binding.root.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        return binding
    }

}
