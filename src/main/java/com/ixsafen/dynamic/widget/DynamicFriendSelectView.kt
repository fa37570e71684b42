/*
 * Shows up to three circular avatars of selected friends and keeps their ids for later reads.
 * showAvatars copies each avatar URL and uid out of the beans and stores both lists. It then loads
 * the first one to three URLs into imgUser1 to imgUser3 with Glide and hides unused slots.
 * getDynamicFriendId hands back the stored ids.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import app.dynamic.binding.FriendSelectBinding

class DynamicFriendSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var avatarUrls: List<String>? = null // 头像集合
    private var friendIds: List<String>? = null // 好友id集合
    /**
     * Set in init by inflating the layout and attaching it to this view, so it is ready before any
     * other call.
     */
    private lateinit var viewBinding: FriendSelectBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        viewBinding = FriendSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 设置头像
     */
    fun showAvatars(friendList: ArrayList<DynamicFriendSelectTransBean>) {
        val list: MutableList<String> = ArrayList()
        val ids: MutableList<String> = ArrayList()
        for (friend in friendList) {
            // A null avatar throws here, since the value is forced non-null.
            list.add(friend.avatar!!)
            ids.add(friend.uid.toString())
        }
        friendIds = ids
        avatarUrls = list
        // Both later slots are made visible first so an earlier hide does not persist; the
        // branches below hide them again as needed.
        viewBinding.imgUser2.visibility = VISIBLE
        viewBinding.imgUser3.visibility = VISIBLE
        // An empty list matches no branch, leaving imgUser2 and imgUser3 visible and imgUser1
        // showing whatever it had before.
        if (list.size == 1) {
            Glide.with(context).load(list[0])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser1)
            viewBinding.imgUser2.visibility = GONE
            viewBinding.imgUser3.visibility = GONE
        } else if (list.size == 2) {
            Glide.with(context).load(list[0])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser1)
            Glide.with(context).load(list[1])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser2)
            viewBinding.imgUser3.visibility = GONE
        } else if (list.size > 2) {
            Glide.with(context).load(list[0])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser1)
            Glide.with(context).load(list[1])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser2)
            Glide.with(context).load(list[2])
                .error(R.drawable.common_icon_default)
                .placeholder(R.drawable.common_icon_default)
                .circleCrop().into(viewBinding.imgUser3)
        }
    }

    /**
     * Returns null until showAvatars has run; the cast holds because showAvatars stores an
     * ArrayList.
     */
    fun getDynamicFriendId(): ArrayList<String>? {
        return friendIds as ArrayList<String>?
    }
}
