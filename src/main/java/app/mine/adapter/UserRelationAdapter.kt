/*
 * Binds follow-relation user rows: avatar with head wear, live indicator, name, gender icon,
 * follow buttons, country flag and labels. A full bind logs the item and sets every field. The
 * payload overload refreshes only the follow buttons, so a follow change can be shown without
 * reloading images.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.mine.R as MineR
import com.valsafen.network.business.entity.mine.USER_ON_LIVE
import com.valsafen.network.business.entity.mine.USER_RELATION_FOLLOW
import com.valsafen.network.business.entity.mine.UserRelationInfo
import logging.TagLogger
import mine.binding.UserRelationItemBinding
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class UserRelationAdapter : BaseBindingAdapter<UserRelationInfo, UserRelationItemBinding>() {
    /**
     * The log tag comes from the runtime class, so a subclass logs under its own name.
     */
    private val TAG = javaClass.simpleName


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): UserRelationItemBinding {
        return UserRelationItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserRelationItemBinding>, item: UserRelationInfo) {
        // Every full bind traces the whole item through its toString.
        TagLogger.trace(TAG, item.toString())

        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).transform(CenterCrop(), CircleCrop()).placeholder(R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }

        holder.vb.headWear.setHeadWear(item.headFrameUrl)
        // The live indicator is looked up by id through getView instead of the binding, and it
        // shows only when onLive equals USER_ON_LIVE.
        holder.getView<LivingStateLayout>(MineR.id.mine_living_state).visibility =
            if (item.onLive != USER_ON_LIVE) View.GONE else View.VISIBLE

        holder.vb.userNameText.text = item.nickName
        holder.vb.sexIcon.setGender(item.gender.toString())
        updateFollowState(
            item.isFollow,
            holder.vb.followsText,
            holder.vb.unfollowsText
        )
        loadImage(item.nationPic, holder.vb.countryIcon)
        // A null labelList is passed on as null; otherwise the labels are copied into a new
        // mutable list.
        holder.vb.labelLayout.setLabels(item.labelList?.toMutableList())

    }

    override fun convert(
        holder: VBViewHolder<UserRelationItemBinding>,
        item: UserRelationInfo,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // Any non-empty payload, whatever it contains, triggers only the follow-state refresh
        // below.
        if (payloads.isEmpty()) return



        updateFollowState(
            item.isFollow,
            holder.vb.followsText,
            holder.vb.unfollowsText
        )


    }


    /**
     * A follow of 1 shows followsView and hides unfollowsView. Any other value does the reverse, so exactly one
     * of the two is visible.
     */
    fun updateFollowState(follow: Int, followsView: TextView,unfollowsView: TextView) {
        unfollowsView.visibility = if (follow == USER_RELATION_FOLLOW)  View.GONE else View.VISIBLE
        followsView.visibility = if (follow == USER_RELATION_FOLLOW) View.VISIBLE else View.GONE

    }

    private fun loadImage(url: String?, view: ImageView) {
        // A null or empty URL clears any Glide request on the view and hides it, so a reused row
        // does not keep an earlier flag.
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(view)
            view.visibility = View.GONE
        } else {
            // With a URL, the view is made visible and loaded only while the activity is alive;
            // otherwise its visibility is left as it was.
            if (ContextUtils.isActivityAlive(context)) {
                view.visibility = View.VISIBLE
                Glide.with(context).load(url).centerCrop().into(view)
            }

        }
    }
}
