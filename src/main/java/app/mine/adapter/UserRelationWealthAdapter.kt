/*
 * Binds a relation row with a circular avatar, nickname, and wealth and charm tag images. Each tag
 * image goes through loadImage, which hides its view when the URL is null or empty and otherwise
 * loads it center-cropped. Image loads run only when the context check passes.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.UserRelationInfo
import app.mine.binding.UserRelationItemBinding2
import logging.TagLogger
import view.adapter.BaseBindingAdapter

class UserRelationWealthAdapter : BaseBindingAdapter<UserRelationInfo, UserRelationItemBinding2>() {
    /**
     * Tag for the debug line that logs each bound item.
     */
    val TAG: String = UserRelationWealthAdapter::class.java.simpleName

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): UserRelationItemBinding2 {
        return UserRelationItemBinding2.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<UserRelationItemBinding2>, item: UserRelationInfo) {
        TagLogger.debug(TAG, item.toString())

        // When the check fails, the avatar view is left untouched while the nickname and tags are
        // still bound.
        if (context.isContextAlive()) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.mineIvAvatar)
        }
        holder.vb.mineTvNickname.text = item.nickName
        // The two tags are loaded independently, so a row can show either one, both or neither.
        loadImage(item.wealthTagUrl, holder.vb.mineIvWealth)
        loadImage(item.charmTagUrl, holder.vb.mineIvCharm)
    }

    // Hides the view when there is no image URL
    fun loadImage(s: String?, view: ImageView) {
        if (s.isNullOrEmpty()) {
            // Unlike the follow adapter, this clears through the adapter's own context, and no
            // context check runs first.
            Glide.with(context)
                .clear(view)
            view.visibility = View.GONE
        } else {
            // With a URL but a failed check, the view keeps its previous visibility and image.
            if (context.isContextAlive()) {
                view.visibility = View.VISIBLE
                Glide.with(context)
                    .load(s)
                    .centerCrop()
                    .into(view)
            }
        }
    }
}
