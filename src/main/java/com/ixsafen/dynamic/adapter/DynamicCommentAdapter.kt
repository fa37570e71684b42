/*
 * Binds each top-level comment row: the avatar, nickname, comment text with inline mentions, time,
 * delete icon, like state and a reply-count/fold control. Each row also gets its own nested
 * adapter that lists the replies loaded so far. Mention tokens such as [uid:42] in the content are
 * swapped by buildContentSpans for tappable "@nickname " segments, matched against the row's
 * atUidList. Tapping a reply's avatar opens that user's profile here, while reply, delete and like
 * taps go out through listener with a numeric type and both positions. The payload overload of
 * convert refreshes only the reply-list visibility or the like display.
 */
package com.ixsafen.dynamic.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import androidx.recyclerview.widget.LinearLayoutManager
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.widget.emoji.EmojiTextView
import app.dynamic.binding.DynamicCommentItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.nav.LoginRouter
import app.nav.MineRouter
import app.user.UserSession
import java.util.regex.Pattern

class DynamicCommentAdapter : BaseBindingAdapter<DynamicCommentListBean, DynamicCommentItemBinding>() {

    @JvmField
    var listener: OnChildActionListener? = null
    /**
     * Only digits are accepted after the colon, so text like [uid:] or [uid:ab] is not matched and
     * stays as it is.
     */
    val mentionPattern: Pattern = Pattern.compile("\\[uid:\\d+]")



    override fun convert(holder: VBViewHolder<DynamicCommentItemBinding>, item: DynamicCommentListBean) {
        // A fresh child adapter and layout manager are attached on every bind, so a recycled
        // holder does not keep the previous row's reply adapter.
        val childAdapter = DynamicCommentChildAdapter()


        val commentChildRecycler = holder.vb.childReplyList
        commentChildRecycler.layoutManager = LinearLayoutManager(commentChildRecycler.context)
        commentChildRecycler.setAdapter(childAdapter)
        // This resets the list to visible. Further down it is hidden only when all replies are
        // loaded and hindComment is set.
        commentChildRecycler.visibility = View.VISIBLE

        // These ids must be registered here, or the child-click listener below never receives taps
        // on them.
        childAdapter.addChildClickViewIds(R.id.img_child_avatar, R.id.tv_child_reply, R.id.img_child_del, R.id.img_child_like)
        // The lambda reads holder.layoutPosition at tap time, so the parent position it reports is
        // the row's current one, not its position at bind time.
        childAdapter.setOnItemChildClickListener { _, view, position ->
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnItemChildClickListener
            }
            val childBean = childAdapter.getItem(position)

            if (view.id == R.id.img_child_avatar) {
                // The avatar tap is handled here rather than forwarded. replyUserInfo must be
                // non-null, or the !! throws inside the click.
                MineRouter.navigateToUserDetails(childBean.replyUserInfo!!.uid)
            }
            if (view.id == R.id.tv_child_reply) {
                // The codes passed out are 1 for tv_child_reply, 2 for img_child_del and 3 for
                // img_child_like. Each call carries the parent row position and the reply's index
                // in this child list.
                listener?.onChildAction(1, childBean, holder.layoutPosition, position)
            }
            if (view.id == R.id.img_child_del) {
                listener?.onChildAction(2, childBean, holder.layoutPosition, position)
            }
            if (view.id == R.id.img_child_like) {
                listener?.onChildAction(3, childBean, holder.layoutPosition, position)
            }
        }

        val commentUserInfo = item.commentUserInfo
        // commentUserInfo must be non-null; the !! throws and the rest of this row is not bound.
        commentUserInfo!!.apply {
            run {
                // The Glide load is skipped when the hosting activity is no longer alive.
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                        .load(this.avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                        .into(holder.vb.avatarImage)
                }
            }
            holder.vb.userNameText.setText(this.nickName)
        }

        val name = holder.getView<EmojiTextView>(R.id.tv_comment)
        val commentContent = item.commentContent
        // Only rows with mention data take the span path. For other rows the raw content,
        // including any [uid:n] tokens, is shown as it is.
        if (!item.atUidList.isNullOrEmpty()) {
            try {
                // A new SpanUtils is needed per bind, because buildContentSpans appends every
                // segment to the builder it is given.
                val span = SpanUtils()

                val colorDefault = Color.parseColor("#FFFFFF")   // 白色
                val colorLink    = Color.parseColor("#00efff")

                val spannable = buildContentSpans(
                    span = span,
                    colorDefault = colorDefault,
                    colorLink = colorLink,
                    list = item.atUidList!!,
                    content = commentContent!!
                )

                // 让 TextView 支持多色段点击
                name.text = spannable
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpans, so mentions would not open profiles.
                name.movementMethod = LinkMovementMethod.getInstance()

            } catch (error: Exception) {
            }
        } else {
            name.setText(commentContent)
        }

        // addTime is in seconds and is scaled to milliseconds, e.g. 90 becomes 90000.
        holder.vb.timeText.setText(TimeAgoFormatter.formatTimeAgo(context, item.addTime * 1000L))
        holder.vb.deleteImage.visibility = if (item.delete) View.VISIBLE else View.GONE
        val likeImage = holder.vb.likeImage
        // The same like-icon and count logic is repeated in the payload path, so both places must
        // be changed together.
        if (item.like) likeImage.setImageResource(R.drawable.icon_dynamic_like)
        else likeImage.setImageResource(R.drawable.icon_dynamic_unlike)

        holder.vb.likeCountText.apply {
            this.text = item.commentLikeNum.toString()
            this.visibility = if (item.commentLikeNum > 0) View.VISIBLE else View.GONE
        }

        holder.vb.moreLayout.visibility = if (item.commentReplyNum > 0) View.VISIBLE else View.GONE
        // Example: commentReplyNum 5 with 2 loaded replies shows the count text and a down arrow.
        // With 5 of 5 loaded and hindComment false, it shows the fold text and an up arrow
        // instead. replyList must be non-null.
        if (item.commentReplyNum > item.replyList!!.size) {
            holder.vb.moreText.setText(context.getString(R.string.dynamic_comment_count, item.commentReplyNum.toString()))
            holder.vb.moreArrowImage.setImageResource(R.drawable.icon_dynamic_comment_down)
        } else {
            if (item.hindComment) {
                holder.vb.moreText.setText(context.getString(R.string.dynamic_comment_count, item.commentReplyNum.toString()))
                holder.vb.moreArrowImage.setImageResource(R.drawable.icon_dynamic_comment_down)
            } else {
                holder.vb.moreText.setText(context.getString(R.string.dynamic_comment_fold))
                holder.vb.moreArrowImage.setImageResource(R.drawable.icon_dynamic_comment_up)
            }
        }

        // The reply list is shown or hidden only once every reply is loaded. While more remain, it
        // stays visible from the reset above.
        if (item.replyList!!.size >= item.commentReplyNum) {
            commentChildRecycler.visibility = if (item.hindComment) View.GONE else View.VISIBLE
        }

        childAdapter.setList(item.replyList)
    }

    /**
     * The base convert runs first. With no payload the method stops there; otherwise it updates
     * only the views named by the payload.
     */
    override fun convert(holder: VBViewHolder<DynamicCommentItemBinding>, item: DynamicCommentListBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) return

        // Only the first payload is checked. Any string other than "hindComment" or
        // "commentLikeNum" changes nothing.
        val action = payloads[0].toString()
        if (action == "hindComment") {
            if (item.replyList!!.size >= item.commentReplyNum) {
                holder.vb.childReplyList.visibility = if (item.hindComment) View.GONE else View.VISIBLE
            }
        }
        if (action == "commentLikeNum") {
            val likeImage = holder.vb.likeImage
            if (item.like) likeImage.setImageResource(R.drawable.icon_dynamic_like)
            else likeImage.setImageResource(R.drawable.icon_dynamic_unlike)

            holder.vb.likeCountText.apply {
                this.text = item.commentLikeNum.toString()
                this.visibility = if (item.commentLikeNum > 0) View.VISIBLE else View.GONE
            }
        }
    }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DynamicCommentItemBinding {
        return DynamicCommentItemBinding.inflate(inflater, parent, false)
    }

    fun setListener(listener: OnChildActionListener) {
        if (this.listener == null) {
            this.listener = listener
        }
    }

    /**
     * Receives the type code (1 reply, 2 delete, 3 like), the reply bean, the parent row position
     * and the reply's child position.
     */
    interface OnChildActionListener{
        fun onChildAction(type: Int, bean: DynamicCommentListChildBean, parentPosition: Int, position: Int)
    }
    // 普通文本段（指定颜色，不跳转）
    class ColorSpan(private val color: Int
    ) : ClickableSpan() {
        /**
         * The plain segment is still a ClickableSpan, but its onClick does nothing.
         * updateDrawState applies the given color and removes the default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 不显示下划线
        }

        override fun onClick(widget: View) {
        }
    }
    // 用户段（可点击 + 指定颜色）
    class UserLinkSpan(
        private val bean: DynamicFriendSelectTransBean,
        private val color: Int
    ) : ClickableSpan() {
        /**
         * UserLinkSpan is used for a mention at the very start or right after another mention.
         * AtUserSpan is used for a mention that follows plain text. Both open the same profile.
         */
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }
    // @用户段（可点击 + 指定颜色）
    class AtUserSpan(
        private val bean: DynamicFriendSelectTransBean,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * 非用户段（指定颜色 + 占位点击，不跳转）
     */
    class PlainColorSpan(
        private val color: Int
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
        }
    }

    fun buildContentSpans(
        span: SpanUtils,
        colorDefault: Int,
        colorLink: Int,
        list: List<DynamicFriendSelectTransBean>,
        content: String
    ): SpannableStringBuilder {
        // 正则：匹配 [uid:xxx]
        val matcher = mentionPattern.matcher(content)
        var lastIndex = 0

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // The else branch covers a match at index 0 and a match right after the previous one
            // (start == lastIndex), where there is no text in between.
            if (start > 0 && start != lastIndex) {
                // 1) 先补前面的普通文本，再插入匹配到的 "@昵称 "
                span.append(BidiFormatter.getInstance().unicodeWrap(content.subSequence(lastIndex, start)))
                    .setForegroundColor(colorDefault)
                    .setClickSpan(ColorSpan(colorDefault))
                // A token whose uid is missing from list appends nothing, so it drops out of the
                // shown text. Two beans with the same uid append the nickname twice.
                for (bean in list) {
                    if (("[uid:" + bean.uid + "]") == matcher.group()) {
                        val insert = "@${bean.nickName} "
                        span.append(BidiFormatter.getInstance().unicodeWrap(insert))
                            .setForegroundColor(colorLink)
                            .setClickSpan(AtUserSpan(bean, colorLink))
                    }
                }
            } else {
                // 2) 前面没有普通文本，直接插入匹配到的 "@昵称 "
                for (bean in list) {
                    if (("[uid:" + bean.uid + "]") == matcher.group()) {
                        val insert = "@${bean.nickName} "
                        span.append(BidiFormatter.getInstance().unicodeWrap(insert))
                            .setForegroundColor(colorLink)
                            .setClickSpan(UserLinkSpan(bean, colorLink))
                    }
                }
            }

            // 3) 更新游标
            lastIndex = end
        }

        // 4) 补尾部普通文本（最后一个 token 后面的剩余部分）
        if (lastIndex != content.length) {
            // This tail step also handles content with no tokens, which is appended whole. Empty
            // content appends nothing.
            span.append(BidiFormatter.getInstance().unicodeWrap(content.subSequence(lastIndex, content.length)))
                .setForegroundColor(colorDefault)
                .setClickSpan(PlainColorSpan(colorDefault))
        }

        return span.create()
    }
}
