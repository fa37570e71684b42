/*
 * Binds friend relation entries into list rows. convert forwards each item to bindItem, which logs
 * the item and loads a circular avatar. bindItem also toggles the live markers, sets the name with
 * gender and the labels, and shows or hides the country flag through loadFlag. The class
 * implements the library's LoadMoreModule, so that library's load-more support can be used with
 * this list.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.mine.UserRelationInfo
import app.message.binding.FriendBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import logging.TagLogger
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

class FriendAdapter : BaseBindingAdapter<UserRelationInfo, FriendBinding>(), LoadMoreModule {
    companion object {
        private const val TAG = "FriendAdapter"
    }


    /**
     * A null or empty URL clears any Glide request on the view and hides it, so a recycled row
     * does not show the previous friend's flag. Otherwise the flag is shown and loaded, but only
     * while the activity is alive.
     */
    private fun loadFlag(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.visibility = View.GONE
            return
        }
        if (ContextUtils.isActivityAlive(context)) {
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

    }

    fun bindItem(holder: VBViewHolder<FriendBinding>, item: UserRelationInfo) {
        TagLogger.trace(TAG, item.toString())

        // The avatar shows the common default drawable as a placeholder until the circle-cropped
        // image arrives.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.common_icon_default)
                .into(holder.getVB<FriendBinding>().avatar)
        }

        // Only onLive == 1 shows the live icon and tag; every other value hides both, so recycled
        // rows are always reset.
        if (item.onLive == 1) {
            holder.getVB<FriendBinding>().liveIcon.visibility = View.VISIBLE
            holder.getVB<FriendBinding>().liveTag.visibility = View.VISIBLE
        } else {
            holder.getVB<FriendBinding>().liveIcon.visibility = View.GONE
            holder.getVB<FriendBinding>().liveTag.visibility = View.GONE
        }

        // gender is passed in its string form, with 16f as the size argument to setNameGender.
        holder.getVB<FriendBinding>().nameGender
            .setNameGender(item.nickName, item.gender.toString(), 16f)

        loadFlag(item.nationPic, holder.getVB<FriendBinding>().country)

        holder.getVB<FriendBinding>().labelLayout.setLabels(item.labelList)


    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FriendBinding {
        return FriendBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<FriendBinding>, item: UserRelationInfo) {
        holder.let {
            bindItem(it, item)
        }
    }
}
