/*
 * Binds video-feed rows for dynamic posts: the author's avatar and profile details, the first
 * media item as the player cover, the post text, and like, comment, gift, vote and share counters.
 * A full bind goes through bindItem, which splits the work into bindUser, bindCover and
 * bindCounts. Partial refreshes arrive as string payloads and call only the matching smaller
 * binder, such as bindLikeStatus or bindRewardCount. Two RequestOptions instances are built once
 * per adapter and reused for every avatar and country-flag load.
 */
package com.ixsafen.dynamic.adapter

import com.ixsafen.dynamic.video.setCover
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dynamic.binding.ItemDynamicVideoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.formatCompactInt
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfo
import app.image.CircleBorderTransform
import view.adapter.BaseBindingAdapter

class DynamicVideoAdapter : BaseBindingAdapter<DynamicListBean, ItemDynamicVideoBinding>() {


    /**
     * Avatar requests center-crop, then apply CircleBorderTransform with 1f and white, show the
     * common avatar placeholder while loading, and keep both disk and memory caching on.
     */
    private val avatarOptions: RequestOptions =
        RequestOptions()
            .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
            .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)

    private val imageOptions: RequestOptions =
        RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)

    fun bindItem(holder: VBViewHolder<ItemDynamicVideoBinding>, item: DynamicListBean) {
        // Rows whose info is null are skipped entirely, so none of the user, cover or count views
        // are written for them.
        val info = item.info ?: return
        bindUser(holder, info, item)
        bindCover(holder, item)
        bindCounts(holder, item)
    }

    fun bindPayloads(holder: VBViewHolder<ItemDynamicVideoBinding>, item: DynamicListBean, payloads: List<Any>) {


        // An empty payload list goes to the base class. Otherwise each payload is matched by its
        // toString() and only the named part of the row is redrawn; several payloads in one list
        // are applied in order, and unknown ones are ignored.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            for (payload in payloads) {
                when (payload.toString()) {
                    "follow" -> {
                        bindFollow(holder, item)
                    }


                    "like_status" -> {
                        bindLikeStatus(holder, item)
                    }
                    "gift_count" -> {
                        bindRewardCount(holder, item)
                    }
                    "comment_count" -> {
                        bindCommentCount(holder, item)
                    }
                    "isHaveStory"->{
                        bindStory(holder, item)
                    }

                }
            }
        }
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDynamicVideoBinding {
        return ItemDynamicVideoBinding.inflate(inflater,parent,false)
    }


    fun bindUser(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicUserInfo,item: DynamicListBean) {
        val vb = holder.vb
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(data.getAvatar())
                .apply(avatarOptions)
                .into(vb.mineIvAvatar)
        }
        // The live-state badge shows only for user status 3.
        vb.commonLivingState.visibility = if (data.getUserStatus() == 3) View.VISIBLE else View.GONE
        vb.mineIvHaveStory.visibility = if (data.isHaveStory()) View.VISIBLE else View.GONE
        loadImageOrHide(data.getNationPic(), vb.videoIvCountry)
        vb.videoGenderAge.setGenderAndAge(data.getGender().toString(),data.getAge())
        vb.videoRvLabel.setLabels(data.getLabelList())
        vb.videoTvUserName.setText(data.getNickName())
        // The follow control appears only when the post belongs to someone else and its author is
        // not yet followed; bindFollow repeats this rule for the follow payload.
        vb.videoRlRelation.visibility = if (!item.isMyself() && !data.isFollow()) View.VISIBLE else View.GONE
    }

    fun bindCover(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb
        // Only the first media entry becomes the cover; a null or empty list leaves the player's
        // current cover as it is.
        data.getDynamicMedia()?.takeIf { it.isNotEmpty() }?.let { vb.videoView.setCover(it[0]) }
        // Non-empty content is limited to two lines; empty content hides the text view.
        if (data.getDynamicContent().isNotEmpty()){
            vb.tvContent.setMaxLine(2)
            vb.tvContent.setTextContent(data)
            vb.tvContent.visibility = View.VISIBLE
        }else{
            vb.tvContent.visibility = View.GONE
        }
    }

    fun bindCounts(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb
        // like
        vb.imgLike.setImageResource(
            if (data.isLike()) R.drawable.icon_dynamic_video_like else R.drawable.icon_dynamic_video_unlike
        )
        vb.tvLikeCount.text = data.getDynamicLikeNum().formatCompactInt()
        // comments
        vb.tvMsgCount.text = data.getDynamicCommentNum().formatCompactInt()

        // gifts / vote
        vb.videoTvGiftCount.text = data.getDynamicRewardNum().formatCompactInt()
        vb.videoIvGiftIcon.setImageResource(R.drawable.icon_dynamic_video_gift)
        // The vote row is hidden first and shown only for event type 1, so a recycled row from a
        // vote post does not keep it.
        vb.videoLlVote.visibility=View.GONE
        if (data.getEventType()==1){
            vb.videoLlVote.visibility=View.VISIBLE
            vb.videoTvVoteCount.text = data.getVoteNum().formatCompactInt()
            val iconRes = if (data.isVoted()) {
                R.drawable.icon_dynamic_vote_check
            } else {
                R.drawable.icon_dynamic_vote_uncheck
            }
            vb.videoIvVoteIcon.setImageResource(iconRes)
        }

        // share
        vb.videoTvShareCount.text = data.getDynamicShareNum().formatCompactInt()
    }

    /**
     * A null or empty URL hides the view. While the activity is not alive nothing is changed, so
     * the view keeps its earlier visibility and image.
     */
    private fun loadImageOrHide(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }

        if (ContextUtils.isActivityAlive(context)) {
            imageView.visibility = View.VISIBLE
            Glide.with(context)
                .load(url)
                .apply(imageOptions)
                .into(imageView)
        }
    }


    fun bindFollow(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb
        // Requires getInfo() to be non-null; the !! throws otherwise, whereas bindItem simply
        // returns.
        vb.videoRlRelation.visibility = if (!data.isMyself() && !data.getInfo()!!.isFollow()) View.VISIBLE else View.GONE
    }
    fun bindCommentCount(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb

        vb.tvMsgCount.text = data.getDynamicCommentNum().formatCompactInt()
    }

    fun bindStory(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb

        // Also requires getInfo() to be non-null, for the isHaveStory payload.
        vb.mineIvHaveStory.visibility = if (data.getInfo()!!.isHaveStory()) View.VISIBLE else View.GONE
    }
    /**
     * Repeats the gift and vote part of bindCounts, so a gift_count payload also refreshes the
     * vote row and its checked icon.
     */
    fun bindRewardCount(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb
        vb.videoTvGiftCount.text = data.getDynamicRewardNum().formatCompactInt()
        vb.videoIvGiftIcon.setImageResource(R.drawable.icon_dynamic_video_gift)
        vb.videoLlVote.visibility=View.GONE
        if (data.getEventType()==1){
            vb.videoLlVote.visibility=View.VISIBLE
            vb.videoTvVoteCount.text = data.getVoteNum().formatCompactInt()
            val iconRes = if (data.isVoted()) {
                R.drawable.icon_dynamic_vote_check
            } else {
                R.drawable.icon_dynamic_vote_uncheck
            }
            vb.videoIvVoteIcon.setImageResource(iconRes)
        }
    }
    /**
     * Sets the same like icon and count as bindCounts, for the like_status payload.
     */
    fun bindLikeStatus(holder: VBViewHolder<ItemDynamicVideoBinding>,data: DynamicListBean) {
        val vb = holder.vb
        // like
        vb.imgLike.setImageResource(
            if (data.isLike()) R.drawable.icon_dynamic_video_like else R.drawable.icon_dynamic_video_unlike
        )
        vb.tvLikeCount.text = data.getDynamicLikeNum().formatCompactInt()
    }

    override fun convert(holder: VBViewHolder<ItemDynamicVideoBinding>, item: DynamicListBean) {
        bindItem(holder, item)
    }

    /**
     * Payload binds route through bindPayloads, while convert without payloads performs a full
     * bindItem.
     */
    override fun convert(
        holder: VBViewHolder<ItemDynamicVideoBinding>,
        item: DynamicListBean,
        payloads: List<Any>
    ) {
        bindPayloads(holder, item, payloads)
    }

}
