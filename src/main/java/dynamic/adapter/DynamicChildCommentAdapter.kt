/*
 * Binds one reply (child comment) row with its avatar, nickname, optional reply-to target, comment
 * text with @-mentions, relative time, like icon and delete button. convert reads a
 * DynamicCommentListChildBean. When atUidList is non-empty, convert passes replyContent to
 * buildSpannableContent, which splits the text on "[uid:N]" tokens and joins plain and mention
 * segments into one SpanUtils result. Mention segments carry ClickableSpans that open user details
 * through MineRouter, so the text view is given LinkMovementMethod to deliver taps. Each of the
 * four nested span classes recolors its text and removes the underline; only the mention spans
 * react to a tap.
 */
package dynamic.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.BidiFormatter
import androidx.core.view.isVisible
import app.dynamic.databinding.DynamicChildCommentBinding
import app.nav.MineRouter
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.widget.emoji.EmojiTextView
import java.util.regex.Pattern

class DynamicChildCommentAdapter() : BaseBindingAdapter<DynamicCommentListChildBean, DynamicChildCommentBinding>() {


    /**
     * Matches literal mention tokens such as "[uid:42]": an opening bracket, "uid:", one or more
     * digits and a closing bracket.
     */
    private val mentionPattern = Pattern.compile("\\[uid:\\d+]")

    override fun convert(holder: VBViewHolder<DynamicChildCommentBinding>, bean: DynamicCommentListChildBean) {
        val replyUserInfo = bean.replyUserInfo
        val superiorReplyUserInfo = bean.superiorReplyUserInfo
        // The avatar load is skipped when the context is not alive, but the nickname and the other
        // fields below are still bound.
        val isContextAlive = context.isContextAlive
        if (isContextAlive){
            Glide.with(context)
                .load(replyUserInfo!!.avatar)
                .transform(
                    com.bumptech.glide.load.resource.bitmap.i_2(),
                    com.bumptech.glide.load.resource.bitmap.k_2()
                )
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.imgChildAvatar)
        }
        holder.vb.tvChildName.text = replyUserInfo!!.nickName
        // With no superior reply user, both the target name and the "reply to" label are hidden.
        // Otherwise both are set visible again, which matters because rows are reused across
        // binds.
        if (superiorReplyUserInfo == null){
            holder.vb.tvSuperiorName.isVisible = false
            holder.vb.tvChildReplyTo.isVisible = false
        }else{
            holder.vb.tvSuperiorName.isVisible = true
            holder.vb.tvSuperiorName.text = superiorReplyUserInfo.nickName
            holder.vb.tvChildReplyTo.isVisible = true
        }
        
        // 判断这次难道没有@吗 如果有 就结合解析 否则直接显示评论内容
        val tv: TextView = holder.getView<EmojiTextView>(R.id.tv_child_comment)
        // A null or empty atUidList shows replyContent as-is, with no spans. Otherwise tokens are
        // expanded. Any exception while building, such as a !! on a null nickName, commentId or
        // replyContent, or a non-numeric commentId, is caught, and the view keeps the text and
        // movement method it already had.
        if (bean.atUidList.isNullOrEmpty()){
            tv.text = bean.replyContent
        }else{
            val spanUtil = SpanUtils()
            try {
                val finalSpannableStringBuilder = buildSpannableContent(
                    bean.replyUserInfo!!.nickName!!,
                    bean.commentId!!.toInt(),
                    0,
                    spanUtil,
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#00efff"),
                    bean.atUidList!!,
                    bean.replyContent!!
                )
                tv.text = finalSpannableStringBuilder
                // LinkMovementMethod routes touches on the text to its ClickableSpans, so mention
                // segments respond to taps.
                tv.movementMethod = LinkMovementMethod.getInstance()
            }catch (e: Exception){

            }

        }



        // addTime is scaled by 1000 before formatting, so a stored 90 reaches the formatter as
        // 90000.
        holder.vb.tvChildTime.text = TimeAgoFormatter.formatTimeAgo(context,bean.addTime*1000)
        if (bean.like){
            holder.vb.imgChildLike.setImageResource(R.drawable.icon_dynamic_like)
        }else{
            holder.vb.imgChildLike.setImageResource(R.drawable.icon_dynamic_unlike)
        }
        // The delete icon is shown only when the bean's delete flag is true.
        holder.vb.imgChildDel.isVisible = bean.delete



    }
    fun buildSpannableContent(
        name: String,
        commentId: Int,
        realReplyId: Int,
        spanUtil: SpanUtils,
        normalColor: Int,  // 普通文本颜色
        highlightColor: Int,  // @文本颜色
        atUidList: List<DynamicFriendSelectTransBean>,
        commentContent: String // 拼接好的完整字符串
    ): SpannableStringBuilder {

        val matcher = mentionPattern.matcher(commentContent)
        var lastEnd = 0  // 上一次匹配的结束位置

        // 循环处理 @ 提及
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // start == 0 means the token opens the text, and start == lastEnd means it directly
            // follows the previous token. In both cases there is no plain text to emit, so the
            // else branch appends only the mention.
            if (start > 0 && start != lastEnd) {
                // 处理 @ 前的普通文本
                spanUtil.append(
                    BidiFormatter.getInstance().unicodeWrap(
                        commentContent.subSequence(lastEnd, start)
                    )
                )
                    .setForegroundColor(normalColor)  // 设置普通文本的颜色
                    .setClickSpan(ChildNormalTextSpan(normalColor))  // 设置普通文本点击事件

                // 获取对应的 @用户信息
                for (commentAtList in atUidList) {
                    if ("[uid:${commentAtList.uid}]" == matcher.group()) {
                        // The trailing space is added to every mention, so a token followed by a
                        // space in the source shows two spaces after the nickname.
                        val mention = "@${commentAtList.nickName} "
                        // unicodeWrap isolates each piece's text direction, so a right-to-left
                        // nickname does not reorder the neighbouring segments.
                        spanUtil.append(BidiFormatter.getInstance().unicodeWrap(mention))
                            .setForegroundColor(highlightColor)
                            .setClickSpan(ChildMentionSpan(commentAtList, highlightColor))  // 设置 @ 文本点击事件

                    }
                }
            } else {
                // @ 前没有普通文本
                for (commentAtList in atUidList) {
                    if ("[uid:${commentAtList.uid}]" == matcher.group()) {
                        val mention = "@${commentAtList.nickName} "
                        spanUtil.append(BidiFormatter.getInstance().unicodeWrap(mention))
                            .setForegroundColor(highlightColor)
                            .setClickSpan(ChildMentionLinkSpan(commentAtList, highlightColor))  // 设置 @ 文本点击事件
                    }
                }
            }

            // Moving lastEnd past the token keeps the raw "[uid:N]" text out of the output.
            lastEnd = end
        }

        // 处理字符串尾部的普通文本
        if (lastEnd != commentContent.length) {
            spanUtil.append(
                BidiFormatter.getInstance().unicodeWrap(
                    commentContent.subSequence(lastEnd, commentContent.length)
                )
            )
                .setForegroundColor(normalColor)  // 设置尾部普通文本颜色
                .setClickSpan(ChildTailTextSpan(normalColor))  // 设置尾部文本的点击事件
        }

        return spanUtil.create()
    }

    /**
     * Plain-text span. Taps do nothing. updateDrawState calls super first, which applies the link
     * color and underline, and then overrides both with the given color and no underline.
     */
    class ChildNormalTextSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 普通文本不响应点击
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 去除下划线
        }
    }

    /**
     * Used for a mention that follows plain text. A tap opens the mentioned user's details by uid.
     */
    class ChildMentionSpan(
        private val bean: DynamicFriendSelectTransBean,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 去除下划线
        }
    }

    /**
     * Behaves the same as ChildMentionSpan, but is used when the mention starts the text or
     * directly follows another token.
     */
    class ChildMentionLinkSpan(
        private val bean: DynamicFriendSelectTransBean,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 去除下划线
        }
    }

    /**
     * Span for the text after the last token. It draws and ignores taps the same way as
     * ChildNormalTextSpan.
     */
    class ChildTailTextSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            // 普通文本不响应点击
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 去除下划线
        }
    }


    /**
     * Inflates with no parent, unlike DynamicCommentAdapter, which inflates against parent without
     * attaching.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DynamicChildCommentBinding {
        return DynamicChildCommentBinding.inflate(inflater)
    }
}
