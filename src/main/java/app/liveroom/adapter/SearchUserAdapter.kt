/*
 * Binds user search results with avatar, nickname and an "ID:"-prefixed uid. An add button is
 * offered for users whose block value is 0. Visibility of the add button is decided in two passes,
 * and the second pass can only hide it.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.AdminAddItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.chatroom.SearchUserEntity
import com.valsafen.base.R
import app.user.UserSession
import view.adapter.BaseBindingAdapter

class SearchUserAdapter : BaseBindingAdapter<SearchUserEntity, AdminAddItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AdminAddItemBinding =
        AdminAddItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<AdminAddItemBinding>, item: SearchUserEntity) = with(holder.vb) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .circleCrop()
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .into(avatarView)
        }
        nicknameText.text = item.nickName
        idText.text ="ID:" + item.uid
        addText.visibility = if (item.block == 0) View.VISIBLE else View.GONE

        // This check has to follow the block test, because it overrides it. A result whose uid
        // equals the signed-in user's uid never shows the add button, and with no signed-in user
        // the block test alone decides.
        val mineUserInfo = UserSession.userInfo
        if (mineUserInfo != null) {
            if (mineUserInfo.uid == item.uid) {
                addText.visibility = View.GONE
            }
        }
    }
}
