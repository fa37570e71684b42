/*
 * Binds a multi-select list of users with avatar, nickname, "ID:" uid and a check mark that
 * follows isCheck. Some rows are not selectable, and for them the check mark is removed entirely.
 * Each bind sets both the drawable and the visibility, so recycled rows reflect only the current
 * item.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RoomBlackAddItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import app.user.UserSession
import view.adapter.BaseBindingAdapter

class UserCheckAdapter : BaseBindingAdapter<SearchUserEntity, RoomBlackAddItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomBlackAddItemBinding =
        RoomBlackAddItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<RoomBlackAddItemBinding>, item: SearchUserEntity) = with(holder.vb) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(avatar)
        }
        nickname.text = item.nickName
        id.text = "ID:" + item.uid
        if (item.isCheck) {
            check.setImageResource(com.valsafen.liveroom.R.drawable.room_icon_check)
        } else {
            check.setImageResource(com.valsafen.liveroom.R.drawable.room_icon_uncheck)
        }
        val mineUserInfo = UserSession.userInfo
        // && binds tighter than ||, so this reads as "the row is the signed-in user, or
        // locationStatus is 1". Either case hides the check mark, and a missing session leaves
        // only the locationStatus test.
        if (mineUserInfo != null && item.uid == mineUserInfo.uid || item.locationStatus == 1) {
            check.visibility = View.GONE
        } else {
            check.visibility = View.VISIBLE
        }
    }
}
