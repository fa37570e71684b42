/*
 * Binds story comment rows. createBinding inflates each row, and convert loads the poster's round
 * avatar with Glide and then picks a layout. A row with no comment id and no text is shown as a
 * like only; any other row shows a title and the comment text.
 */
package com.ixsafen.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R.string
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R.drawable
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.StoryCommentBean
import app.dynamic.binding.DynamicStoryCommentBinding
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class StoryCommentAdapter: BaseBindingAdapter<StoryCommentBean, DynamicStoryCommentBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicStoryCommentBinding {
        // The row is not attached to parent here; the list attaches it itself.
        return DynamicStoryCommentBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<DynamicStoryCommentBinding>, item: StoryCommentBean) {
        val personInfo = item.personInfo
        // The avatar load is skipped when the host activity is gone, because Glide.with throws for
        // a destroyed activity.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(personInfo.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(drawable.common_icon_placeholder_avatar)
                .into(holder.vb.dynamicIvAvatar);
        }
        holder.vb.dynamicIvLike.isVisible = item.like
        // Example: commentId 0 with null or empty content is a like-only row, while commentId 0
        // with "nice" still takes the comment branch.
        if (item.commentId == 0 && item.commentContent.isNullOrEmpty()) {
            holder.vb.run {
                dynamicLlCommentContainer.visibility = View.GONE
                dynamicLlMoreContainer.visibility = View.GONE
                // This forces the like icon on, whatever item.like set above.
                dynamicIvLike.visibility = View.VISIBLE
            }
        } else {
            holder.vb.run {
                dynamicLlCommentContainer.visibility = View.VISIBLE
                dynamicLlMoreContainer.visibility = View.VISIBLE
                // This is the title for a plain comment; it is replaced below when superPersonInfo
                // is present.
                dynamicTvTitle.text = personInfo.nickName
                //这里有两种情况，一种是直接评论，一种是回复别人的评论
                if (item.superPersonInfo != null) {
                    //回复别人的评论
                    dynamicTvTitle.text = context.getString(string.dynamic_reply_someone, personInfo.nickName, item.superPersonInfo!!.nickName)
                }
                dynamicTvComment.text = item.commentContent
            }
        }
    }
}
