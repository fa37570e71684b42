/*
 * Binds a followed-user row with a circular avatar, head wear, live indicator, name, gender,
 * follow labels, country flag and labels. The two-argument convert does the full bind. The payload
 * overload refreshes only the follow labels, so a follow change can redraw without reloading
 * images. loadImage hides the flag view when it has no URL, and updateFollowState keeps exactly
 * one of the two follow labels visible.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.USER_ON_LIVE
import com.valsafen.network.business.entity.mine.USER_RELATION_FOLLOW
import com.valsafen.network.business.entity.mine.UserRelationInfo
import app.mine.binding.UserRelationItemBinding
import logging.TagLogger
import view.adapter.BaseBindingAdapter

class UserRelationFollowAdapter : BaseBindingAdapter<UserRelationInfo, UserRelationItemBinding>() {
    /**
     * Tag for the debug line that logs each bound item.
     */
    val TAG: String = UserRelationFollowAdapter::class.java.simpleName

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserRelationItemBinding {
        return UserRelationItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserRelationItemBinding>, item: UserRelationInfo) {
        // Logs the item's full toString on every full bind.
        TagLogger.debug(TAG, item.toString())

        // When the context check fails, no avatar request is made and the avatar view is left as
        // it was; the remaining fields are still bound.
        if (context.isContextAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.mineIvAvatar)
        }
        holder.vb.mineUserHeadWear.setHeadWear(item.headFrameUrl)
        // Looked up by id rather than through the binding; any onLive value other than
        // USER_ON_LIVE hides the indicator.
        holder.getView<LivingStateLayout>(R.id.mine_living_state).visibility =
            if (item.onLive == USER_ON_LIVE) View.VISIBLE else View.GONE
        holder.vb.mineTvUserName.text = item.nickName
        // Gender is passed as its string form, e.g. 2 becomes "2".
        holder.vb.mineIvUserSex.setGender(item.gender.toString())
        updateFollowState(item.isFollow, holder.vb.mineTvFollows, holder.vb.mineTvUnfollows)
        loadImage(item.nationPic, holder.vb.mineIvCountry)
        // A null labelList passes null; otherwise the labels are copied into a new mutable list.
        holder.vb.mineRvLabel.setLabels(item.labelList?.toMutableList())
    }

    override fun convert(
        holder: VBViewHolder<UserRelationItemBinding>,
        item: UserRelationInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // With an empty payload list the method ends after the base call; any non-empty payload,
        // whatever it holds, refreshes only the follow labels from item.isFollow.
        if (payloads.isEmpty()) {
            return
        }
        updateFollowState(item.isFollow, holder.vb.mineTvFollows, holder.vb.mineTvUnfollows)
    }

    // Hides the view when there is no image URL
    fun loadImage(s: String?, view: ImageView) {
        // The clear-and-hide path runs without the context check and uses the application context.
        // With a URL but a failed check, the view keeps its previous visibility and image.
        if (s.isNullOrEmpty()) {
            Glide.with(context.applicationContext)
                .clear(view)
            view.visibility = View.GONE
        } else {
            if (context.isContextAlive()) {
                view.visibility = View.VISIBLE
                Glide.with(context)
                    .load(s)
                    .centerCrop()
                    .into(view)
            }
        }
    }

    // Shows the follows label when follow is 1, the unfollows label otherwise
    fun updateFollowState(follow: Int, followsView: TextView, unfollowsView: TextView) {
        // Only USER_RELATION_FOLLOW shows the follows label; any other value, including unexpected
        // numbers, shows the unfollows label instead.
        unfollowsView.visibility = if (follow == USER_RELATION_FOLLOW) View.GONE else View.VISIBLE
        followsView.visibility = if (follow == USER_RELATION_FOLLOW) View.VISIBLE else View.GONE
    }
}
