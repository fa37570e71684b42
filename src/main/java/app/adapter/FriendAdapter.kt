/*
 * Binds each UserRelationInfo to a friend row: createBinding inflates FriendItemBinding, and
 * convert fills in a circular avatar, the live indicators, the name with gender, and three
 * optional tag images. The tag images go through loadTagImage, which clears and hides an ImageView
 * whose URL is null or empty, so a reused row does not keep an earlier item's tag in that case.
 * Glide loads run only while context.isContextAlive() returns true. The class also implements
 * DraggableModule.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.message.binding.FriendItemBinding
import app.util.isContextAlive
import com.valsafen.network.business.entity.mine.USER_ON_LIVE
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.network.business.entity.mine.UserRelationInfo
import logging.TagLogger
import com.chad.library.adapter.base.module.DraggableModule

class FriendAdapter : BaseBindingAdapter<UserRelationInfo, FriendItemBinding>(), DraggableModule {

    companion object {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FriendItemBinding {
        return FriendItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<FriendItemBinding>, item: UserRelationInfo) {
        TagLogger.trace("FriendAdapter", item.toString())
        if(context.isContextAlive()) {
            // CenterCrop runs before CircleCrop, so the avatar first fills the view and is then
            // masked to a circle, with the default icon shown until it loads.
            Glide.with(context).load(item.avatar).transform(CenterCrop(), CircleCrop()).placeholder(R.drawable.common_icon_default).into(holder.vb.ivAvatar)
        }
        // Both branches set both views, because rows are reused and a view left VISIBLE by a live
        // friend would otherwise show on one who is not.
        if(item.onLive == USER_ON_LIVE){
            holder.vb.layoutUserLiveStatus.setVisibility(View.VISIBLE)
            holder.vb.messageExpandingCircleView.setVisibility(View.VISIBLE)
        }else{
            holder.vb.layoutUserLiveStatus.setVisibility(View.GONE)
            holder.vb.messageExpandingCircleView.setVisibility(View.GONE)
        }
        holder.vb.messageMcUsername.setNameAndGender(item.nickName, item.gender.toString(), 16f)
        loadTagImage(item.nationPic,holder.vb.messageIvCountry)
        loadTagImage(item.wealthTagUrl,holder.vb.messageIvWealth)
        loadTagImage(item.charmTagUrl,holder.vb.messageIvCharm)
    }

    /**
     * The empty-URL branch clears any pending or shown Glide image before hiding the view; a
     * non-empty URL loads only when the context check passes.
     */
    fun loadTagImage(url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(view)
            view.setVisibility(View.GONE)
        } else {
            if (context.isContextAlive()) {
                view.setVisibility(View.VISIBLE)
                Glide.with(context).load(url).centerCrop().into(view)
            }
        }
    }
}
