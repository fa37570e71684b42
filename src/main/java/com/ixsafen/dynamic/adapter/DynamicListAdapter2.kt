/*
 * Binds feed posts (DynamicListBean) into DynamicListBinding2 rows for a RecyclerView, either
 * fully or piece by piece. A full bind sets the exposure data, then fills the author header, text,
 * media, counters and forwarded-post block in that order. A partial bind reads string payloads and
 * refreshes only the like, comment, gift or vote, follow or story views. Media with dynamicType 3
 * or 4 shows one cover in a player container sized from the post's width and height; other types
 * show an image grid whose taps open a photo preview. A forwarded post repeats the header, text
 * and media steps on its own views, and Glide loads run only while the activity is alive.
 */
package com.ixsafen.dynamic.adapter

import com.ixsafen.dynamic.video.setCover
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.dynamic.binding.DynamicListBinding2
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.PhotoPreviewHelper
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.ixsafen.dynamic.widget.NewDynamicThreeGridLayout
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.formatCompactInt
import com.valsafen.common.utils.formatLongCompact
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.valsafen.network.business.entity.dynamic.DynamicUserInfo
import com.valsafen.network.business.entity.dynamic.ForwardDynamicInfo
import com.valsafen.network.business.entity.dynamic.ForwardUserInfo
import com.yalantis.ucrop.util.DensityUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

class DynamicListAdapter2 : BaseBindingAdapter<DynamicListBean, DynamicListBinding2>() {

    /**
     * Center crop runs before circle crop, so a non-square avatar fills the whole circle. These
     * options are shared by the author avatar and the forwarded author's avatar.
     */
    private val avatarOptions = RequestOptions()
        .transform(CenterCrop(), CircleCrop())
        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)

    /**
     * Plain center-crop options, used in the shown code only for the nation flag.
     */
    private val imageOptions = RequestOptions()
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)

    /**
     * These sizes are computed on first use and then kept, so this adapter instance does not pick
     * up a later change in screen width.
     */
    private val screenWidth by lazy { ScreenUtils.getScreenWidth() }
    /**
     * Screen width minus 60dp. For example, a 1080px screen at density 3 gives 1080 - 180 = 900px.
     */
    private val mediaWidth by lazy { screenWidth - DensityUtil.dip2px(context, 60f) }
    /**
     * This is 20dp narrower than mediaWidth because it sizes the forwarded cover. For example, at
     * density 3 it is 900 - 60 = 840px.
     */
    private val coverWidth by lazy { screenWidth - DensityUtil.dip2px(context, 60f) - DensityUtil.dip2px(context, 20f) }
    /**
     * Fixed width for portrait covers, whose height then comes from the aspect ratio.
     */
    private val narrowCoverWidth by lazy { DensityUtil.dip2px(context, 146f) }
    /**
     * Fixed height used only when a cover's width equals its height.
     */
    private val coverHeight by lazy { DensityUtil.dip2px(context, 200f) }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicListBinding2 =
        DynamicListBinding2.inflate(inflater, parent, false)

    /**
     * With no payloads this falls back to the base adapter's full bind. Otherwise each payload is
     * applied in order, so one notify call can refresh several parts.
     */
    override fun convert(holder: VBViewHolder<DynamicListBinding2>, item: DynamicListBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // Partial refresh: each payload names the part of the item to update
            payloads.forEach {
                // Keys are matched on toString, so any payload object whose string form equals a
                // key works. Unknown keys are ignored, so a new key needs a branch here.
                when (it.toString()) {
                    "like_status" -> updateLikeStatus(holder, item)
                    "comment_count" -> updateCommentCount(holder, item)
                    "gift_count" -> updateRewardCount(holder, item)
                    "follow" -> updateFollow(holder, item)
                    "isHaveStory" -> updateStory(holder, item)
                }
            }
        }
    }

    /**
     * Repeats the like part of bindCounters; the two must stay in step or a partial refresh would
     * show the row differently from a full bind.
     */
    private fun updateLikeStatus(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        binding.imgLike.setImageResource(
            if (bean.isLike) R.drawable.icon_dynamic_like else R.drawable.icon_dynamic_unlike
        )
        binding.tvLikeCount.apply {
            text = bean.dynamicLikeNum.formatCompactInt()
            // A count of zero or less makes the text INVISIBLE rather than GONE, so the row keeps
            // its spacing.
            isInvisible = bean.dynamicLikeNum <= 0
        }
    }

    private fun updateCommentCount(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        binding.tvMsgCount.apply {
            text = bean.dynamicCommentNum.formatCompactInt()
            isInvisible = bean.dynamicCommentNum <= 0
        }
    }

    /**
     * The "gift_count" payload also redraws the vote row, copying the gift and vote part of
     * bindCounters.
     */
    private fun updateRewardCount(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        binding.tvGiftCount.apply {
            text = bean.dynamicRewardNum.formatCompactInt()
            isInvisible = bean.dynamicRewardNum <= 0
        }
        binding.imgGift.setImageResource(R.drawable.icon_dynamic_gift)
        // The vote row is hidden first because rows are recycled; only eventType 1 shows it again.
        binding.llEventVote.isVisible = false
        if (bean.eventType == 1) {
            binding.llEventVote.isVisible = true
            binding.tvEventVoteCount.apply {
                text = bean.voteNum.formatCompactInt()
                isInvisible = bean.voteNum <= 0
            }
            binding.imgEventVote.setImageResource(
                if (bean.isVoted) R.drawable.icon_dynamic_vote_check
                else R.drawable.icon_dynamic_vote_uncheck
            )
        }
    }

    /**
     * The relation control shows only on other users' posts whose author is not yet followed.
     */
    private fun updateFollow(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        binding.mineLayoutUserRelationStatus.isVisible = !bean.isMyself && !bean.info.isFollow
    }

    private fun updateStory(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        binding.mineIvHaveStory.isVisible = bean.info.isHaveStory
    }

    /**
     * Order matters only in that exposure data is set before the null check, so a post without
     * author info still gets exposure data but no other views are bound.
     */
    override fun convert(holder: VBViewHolder<DynamicListBinding2>, item: DynamicListBean) {
        val binding = holder.vb
        binding.exposureLayout.apply {
            // Assigning only when the item differs by equals keeps a rebind of the same item from
            // setting the exposure layout's data again.
            if (exposureBindData != item) exposureBindData = item
        }
        val info = item.info ?: return
        bindUserHeader(holder, info, item)
        bindContent(holder, item)
        bindMedia(holder, item, info)
        bindCounters(holder, item)
        bindForwardInfo(holder, item)
    }

    private fun bindUserHeader(holder: VBViewHolder<DynamicListBinding2>, info: DynamicUserInfo, bean: DynamicListBean) {
        val binding = holder.vb
        // Glide.with rejects a destroyed activity, so the avatar load is skipped once the activity
        // is gone.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(info.avatar).apply(avatarOptions).into(binding.mineIvAvatar)
        }
        binding.viewUserStatus.apply {
            // A userStatus of 1 or 2 shows the dot with the online or busy background. Status 3
            // shows the living-state view instead, and any other value shows neither.
            when (info.userStatus) {
                1 -> {
                    isVisible = true
                    setBackgroundResource(R.drawable.dynamic_header_online)
                }
                2 -> {
                    isVisible = true
                    setBackgroundResource(R.drawable.dynamic_header_busy)
                }
                else -> isVisible = false
            }
        }
        binding.commonLivingState.isVisible = info.userStatus == 3
        binding.mineIvHaveStory.isVisible = info.isHaveStory
        val nationPic = info.nationPic
        loadNationFlag(nationPic, binding.mineIvCountry)
        binding.tvLineSex.setGenderAndAge(info.gender.toString(), info.age)
        binding.mineRvLabel.setLabels(info.labelList)
        binding.mineTvUserNameGender.text = info.nickName
        binding.mineLayoutUserRelationStatus.isVisible = !bean.isMyself && !info.isFollow
    }

    private fun bindContent(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        val content = bean.dynamicContent
        val media = bean.dynamicMedia
        // The divider appears only when the post has both text and at least one media entry.
        binding.viewBoardLine.isVisible = content.isNotEmpty() && !media.isNullOrEmpty()
        binding.tvContent.apply {
            text = bean.dynamicContent
            // The line cap is set only when media is non-null; its size picks the cap through
            // maxLinesFor.
            media?.let {
                maxLines = maxLinesFor(it.size)
            }
        }
        // addTime is in seconds and the formatter takes milliseconds; for example, 60 becomes
        // 60000.
        binding.tvTime.text = TimeAgoFormatter.formatTimeAgo(context, bean.addTime * 1000)
    }

    /**
     * Maps a media count to a text line cap: 2 gives 3, 5 or 6 give 4, 7 gives 8, and any other
     * count, such as 1, 3, 4 or 9, gives 7.
     */
    private fun maxLinesFor(size: Int): Int = when (size) {
        2 -> 3
        5, 6 -> 4
        7 -> 8
        else -> 7
    }

    /**
     * Both media views are hidden first so a recycled row never shows the previous post's media.
     * Null or empty media leaves both hidden.
     */
    private fun bindMedia(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean, info: DynamicUserInfo) {
        val binding = holder.vb
        binding.itemPlayerContainer.isVisible = false
        binding.gridImg.isVisible = false

        bean.dynamicMedia?.takeIf { it.isNotEmpty() }?.let { media ->
            if (bean.dynamicType == 4 || bean.dynamicType == 3) {
                bindCover(holder, bean, media)
            } else {
                bindImageGrid(holder, bean, media, info)
            }
        }
    }

    private fun bindImageGrid(
        holder: VBViewHolder<DynamicListBinding2>,
        bean: DynamicListBean,
        media: List<String>,
        info: DynamicUserInfo
    ) {
        val binding = holder.vb
        binding.gridImg.isVisible = true
        // The grid receives the author's uid as a string and the post's width and height together
        // with the URLs.
        binding.gridImg.bindImages(
            media as ArrayList<String>,
            info.uid.toString(),
            bean.width,
            bean.height
        )
        binding.gridImg.setThreeGridOnClickListener(object :
            NewDynamicThreeGridLayout.GridClickListener {
            // The preview opens on the tapped position, using the list the grid passes back and
            // the author's uid.
            override fun onImageClick(list: List<*>?, position: Int) {
                PhotoPreviewHelper.getInstance(context)
                    .showPreview(binding.gridImg, list as List<String>, position, info.uid.toString())
            }
        })
    }

    private fun bindCover(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean, media: List<String>) {
        val binding = holder.vb
        binding.itemPlayerContainer.isVisible = true
        // The cast requires the container's parent to be a LinearLayout. The equality check comes
        // first, so a 0 by 0 post takes the fixed size and never divides by zero.
        val layoutParams = binding.itemPlayerContainer.layoutParams as LinearLayout.LayoutParams
        when {
            bean.width == bean.height -> {
                layoutParams.width = mediaWidth
                layoutParams.height = coverHeight
            }
            // Landscape example: 1920 by 1080 with mediaWidth 900 gives a ratio of 0.5625 and a
            // height of 506.
            bean.width >= bean.height -> {
                val ratio = bean.height.toFloat() / bean.width
                layoutParams.width = mediaWidth
                layoutParams.height = (mediaWidth * ratio).toInt()
            }
            else -> {
                val ratio = bean.height.toFloat() / bean.width
                layoutParams.width = narrowCoverWidth
                layoutParams.height = (narrowCoverWidth * ratio).toInt()
            }
        }
        // Reassigning the params requests a new layout; mutating the object alone would not.
        binding.itemPlayerContainer.layoutParams = layoutParams
        // Only the first media entry is used as the cover.
        binding.videoView.setCover(media[0])
    }

    private fun bindCounters(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        // The view count is formatted as a Long, while the other counters use the Int formatter.
        binding.tvViewCount.text = bean.dynamicViewNum.formatLongCompact()
        binding.imgLike.setImageResource(
            if (bean.isLike) R.drawable.icon_dynamic_like else R.drawable.icon_dynamic_unlike
        )
        binding.tvLikeCount.apply {
            text = bean.dynamicLikeNum.formatCompactInt()
            isInvisible = bean.dynamicLikeNum <= 0
        }
        binding.tvMsgCount.apply {
            text = bean.dynamicCommentNum.formatCompactInt()
            isInvisible = bean.dynamicCommentNum <= 0
        }
        binding.tvGiftCount.apply {
            text = bean.dynamicRewardNum.formatCompactInt()
            isInvisible = bean.dynamicRewardNum <= 0
        }
        binding.imgGift.setImageResource(R.drawable.icon_dynamic_gift)
        binding.llEventVote.isVisible = false
        if (bean.eventType == 1) {
            binding.llEventVote.isVisible = true
            binding.tvEventVoteCount.apply {
                text = bean.voteNum.formatCompactInt()
                isInvisible = bean.voteNum <= 0
            }
            binding.imgEventVote.setImageResource(
                if (bean.isVoted) R.drawable.icon_dynamic_vote_check
                else R.drawable.icon_dynamic_vote_uncheck
            )
        }
    }

    /**
     * Without forward info, both forward areas are hidden. A non-empty forwardMsg shows that text
     * in mineShareContainerInvalid in place of the forwarded content. Otherwise the forwarded
     * content block is shown and bound.
     */
    private fun bindForwardInfo(holder: VBViewHolder<DynamicListBinding2>, bean: DynamicListBean) {
        val binding = holder.vb
        val forwardInfo = bean.forwardInfo
        if (forwardInfo == null) {
            binding.mineShareContainerInvalid.isVisible = false
            binding.mineShareLlInfo.isVisible = false
            return
        }
        val forwardMsg = forwardInfo.forwardMsg
        if (forwardMsg.isNullOrEmpty()) {
            binding.mineShareContainerInvalid.isVisible = false
            binding.mineShareLlInfo.isVisible = true
            forwardInfo.info?.let { bindForwardUser(holder, it) }
        } else {
            binding.mineShareContainerInvalid.apply {
                isVisible = true
                text = forwardInfo.forwardMsg
            }
            binding.mineShareLlInfo.isVisible = false
        }
    }

    /**
     * Fills the forwarded author's avatar, flag, gender and age, labels and name, but no status,
     * story or follow views. It then binds the forwarded text and media, and hides the block when
     * there is no author.
     */
    private fun bindForwardUser(holder: VBViewHolder<DynamicListBinding2>, info: ForwardDynamicInfo) {
        val user = info.info
        val binding = holder.vb
        if (user == null) {
            binding.mineShareLlInfo.isVisible = false
            return
        }

        binding.mineShareLlInfo.isVisible = true
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(user.avatar)
                .apply(avatarOptions)
                .into(binding.mineShareIvAvatar)
        }
        val nationPic = user.nationPic
        loadNationFlag(nationPic, binding.mineShareIvCountry)
        binding.tvShareLineSex.setGenderAndAge(user.gender.toString(), user.age)
        // The label list is copied into a mutable list; a null list stays null.
        binding.mineShareRvLabel.setLabels(user.labelList?.toMutableList())
        binding.mineShareTvUserNameGender.text = user.nickName

        val shareContent = info.dynamicContent
        val shareMedia = info.dynamicMedia
        binding.viewShareBoardLine.isVisible = shareContent.isNotEmpty() && !shareMedia.isNullOrEmpty()
        binding.tvShareContent.apply {
            text = info.dynamicContent
            // The forwarded text uses the same line caps by media count as the main post.
            shareMedia?.let { maxLines = maxLinesFor(it.size) }
        }

        bindForwardMedia(holder, info, user)
    }

    private fun bindForwardMedia(
        holder: VBViewHolder<DynamicListBinding2>,
        info: ForwardDynamicInfo,
        user: ForwardUserInfo?
    ) {
        val binding = holder.vb
        binding.itemSharePlayerContainer.isVisible = false
        binding.gridShareImg.isVisible = false

        // Types 3 and 4 show a cover; other types show a grid only when the user is known.
        info.dynamicMedia?.takeIf { it.isNotEmpty() }?.let { media ->
            if (info.dynamicType == 4 || info.dynamicType == 3) {
                bindForwardCover(holder, info, media)
            } else if (user != null) {
                bindForwardImages(holder, info, media, user)
            }
        }
    }

    /**
     * Same sizing as bindCover, but square and landscape covers use coverWidth. For example, 1920
     * by 1080 at 840px gives a height of 472; portrait covers still use narrowCoverWidth.
     */
    private fun bindForwardCover(
        holder: VBViewHolder<DynamicListBinding2>,
        info: ForwardDynamicInfo,
        media: List<String>
    ) {
        val binding = holder.vb
        binding.itemSharePlayerContainer.isVisible = true
        val layoutParams =
            binding.itemSharePlayerContainer.layoutParams as LinearLayout.LayoutParams
        when {
            info.width == info.height -> {
                layoutParams.width = coverWidth
                layoutParams.height = coverHeight
            }
            info.width >= info.height -> {
                val ratio = info.height.toFloat() / info.width
                layoutParams.width = coverWidth
                layoutParams.height = (coverWidth * ratio).toInt()
            }
            else -> {
                val ratio = info.height.toFloat() / info.width
                layoutParams.width = narrowCoverWidth
                layoutParams.height = (narrowCoverWidth * ratio).toInt()
            }
        }
        binding.itemSharePlayerContainer.layoutParams = layoutParams
        binding.videoShareView.setCover(media[0])
    }

    private fun bindForwardImages(
        holder: VBViewHolder<DynamicListBinding2>,
        info: ForwardDynamicInfo,
        media: List<String>,
        user: ForwardUserInfo
    ) {
        val binding = holder.vb
        binding.gridShareImg.isVisible = true
        // The grid gets the forwarded author's uid and the forwarded post's dimensions, not the
        // outer post's.
        binding.gridShareImg.bindImages(
            media as ArrayList<String>,
            user.uid.toString(),
            info.width,
            info.height
        )
        binding.gridShareImg.setThreeGridOnClickListener(object :
            NewDynamicThreeGridLayout.GridClickListener {
            override fun onImageClick(list: List<*>?, position: Int) {
                PhotoPreviewHelper.getInstance(context)
                    .showPreview(binding.gridShareImg, list as List<String>, position, user.uid.toString())
            }
        })
    }

    /**
     * A null or empty URL hides the flag. If the activity is gone, the view's earlier visibility
     * and image are left as they were.
     */
    private fun loadNationFlag(url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) {
            view.isVisible = false
        } else if (ContextUtils.isActivityAlive(context)) {
            view.isVisible = true
            Glide.with(context).load(url).apply(imageOptions).into(view)
        }
    }
}
