/*
 * Binds one reply row under a dynamic comment, showing avatar, author and optional replied-to
 * name, reply text, relative time, like icon and delete icon. convert forwards each item to
 * bindCommentChild. When the bean carries an @ list, bindCommentChild hands the reply text to
 * buildMentionSpannable, which scans for [uid:n] tokens with uidPattern and builds styled segments
 * on a SpanUtils instance. Mention segments get ClickableSpan subclasses that open the user's
 * details through MineRouter, while plain segments get spans that only recolor. Visibility and
 * icon states are set in both branches of each check because holders are reused.
 */
package com.ixsafen.dynamic.adapter

import view.adapter.BaseBindingAdapter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.BidiFormatter
import app.dynamic.binding.DynamicCommentChildBinding
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.widget.emoji.EmojiTextView
import java.util.regex.Pattern
import app.nav.MineRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class DynamicCommentChildAdapter : BaseBindingAdapter<DynamicCommentListChildBean, DynamicCommentChildBinding>() {

    /**
     * Matches a literal "[uid:" followed by one or more digits and "]"; the whole match is
     * compared against "[uid:" + uid + "]" built from each atUidList entry.
     */
    val uidPattern: Pattern = Pattern.compile("\\[uid:\\d+]")

    fun bindCommentChild(holder: VBViewHolder<DynamicCommentChildBinding>, bean: DynamicCommentListChildBean) {
        val fromUserInfo = bean.replyUserInfo
        val toUserInfo = bean.superiorReplyUserInfo
        // Glide is started only while the Activity is alive, since Glide rejects a destroyed
        // Activity; otherwise the avatar view keeps whatever it last showed.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(fromUserInfo!!.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.imgChildAvatar)
        }
        val tvChildUserName = holder.vb.tvUserName
        // replyUserInfo must be non-null: this !! throws even when the Glide block above was
        // skipped.
        tvChildUserName.text = fromUserInfo!!.nickName
        // Without a replied-to user, both the name and the connecting label are hidden; the else
        // branch makes them visible again for reused rows.
        if (toUserInfo == null) {
            holder.vb.tvReplyName.visibility = View.GONE
            holder.vb.tvAndReply.visibility = View.GONE
        } else {
            val tvChildReplyName = holder.vb.tvReplyName
            tvChildReplyName.text = toUserInfo.nickName
            tvChildReplyName.visibility = View.VISIBLE
            holder.vb.tvAndReply.visibility = View.VISIBLE
        }
        val tvChildComment = holder.getView<EmojiTextView>(R.id.tv_child_comment)

        val replyContent = bean.replyContent
        val atUidList = bean.atUidList
        // With no @ list the raw text is shown as is, so any [uid:n] tokens in it appear
        // literally.
        if (atUidList == null || atUidList.isEmpty()) {
            tvChildComment.text = replyContent
        } else {
            // Any exception while building the spans is caught and ignored, and the text view is
            // then not assigned in this bind.
            try {
                // 非 @ 部分用白色
                val normalColor = Color.parseColor("#FFFFFF")
                // @ 部分用青色
                val atColor = Color.parseColor("#00efff")

                // 构建 SpannableStringBuilder
                val stringBuilder = SpanUtils()

                // 构建富文本
                val mentionText = buildMentionSpannable(stringBuilder, normalColor, atColor, atUidList, replyContent!!)

                // 设置富文本到 TextView
                tvChildComment.text = mentionText

                // 设置 TextView 的 LinkMovementMethod，确保点击事件正常工作
                tvChildComment.movementMethod = LinkMovementMethod.getInstance()
            } catch (e: Exception) {
            }
        }

        // addTime is multiplied by 1000, so it is treated as seconds and passed on as
        // milliseconds; for example 60 becomes 60000.
        holder.vb.tvTime.text =
            TimeAgoFormatter.formatTimeAgo(context, bean.addTime * 1000)
        val childLike = holder.vb.imgChildLike
        if (bean.like) {
            childLike.setImageResource(
                R.drawable.icon_dynamic_like
            )
        } else {
            childLike.setImageResource(
                R.drawable.icon_dynamic_unlike
            )
        }
        // The delete icon is shown only when bean.delete is true.
        if (!bean.delete) {
            holder.vb.imgChildDel.visibility = View.GONE
        } else {
            holder.vb.imgChildDel.visibility = View.VISIBLE
        }
    }

    override
    fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DynamicCommentChildBinding {
        return DynamicCommentChildBinding.inflate(inflater)
    }

    override fun convert(holder: VBViewHolder<DynamicCommentChildBinding>, item: DynamicCommentListChildBean) {
        bindCommentChild(holder, item)
    }

    /**
     * 构建 @ 相关的富文本
     */
    private fun buildMentionSpannable(
        spanUtils: SpanUtils,
        normalColor: Int,
        atColor: Int,
        atUidList: List<DynamicFriendSelectTransBean>,
        replyContent: String
    ): SpannableStringBuilder {
        // 正则匹配 [uid:数字]
        val matcher = uidPattern.matcher(replyContent)
        var lastEnd = 0  // 作为字符串分割的游标

        // Each pass appends the text between lastEnd and the match, then the matching user's
        // label; the characters of the token itself are never copied.
        while (matcher.find()) {
            val start = matcher.start()  // 匹配到的开始位置
            val end = matcher.end()  // 匹配到的结束位置

            // 如果匹配到的 @ 前面有非 @ 文本, 则需要处理这部分文本
            if (start > 0 && start != lastEnd) {
                // 对 [uid:123] 之前的部分设置非 @ 样式
                spanUtils.append(
                    BidiFormatter.getInstance()
                        .unicodeWrap(replyContent.subSequence(lastEnd, start))
                )  // 添加非 @ 部分文本
                    .setForegroundColor(normalColor)  // 设置文本颜色
                    .setClickSpan(PlainColorSpan(normalColor))

                // 查找对应的用户信息
                val uid = matcher.group()
                // Every entry whose uid builds the same token is appended, so duplicate uids give
                // repeated labels, and a token with no matching entry adds nothing.
                atUidList.forEach { user ->
                    if ("[uid:" + user.uid + "]" == uid) {  // 当前 @ 是用户
                        // 如果是用户 @
                        val userText = "@${user.nickName} "  // @ 用户名
                        spanUtils.append(BidiFormatter.getInstance().unicodeWrap(userText)) // 添加 @ 用户部分文本
                            .setForegroundColor(atColor) // 设置文本颜色
                            .setClickSpan(UidMentionSpan(user, atColor))
                    }
                }
            } else {
                // 如果匹配到的 @ 前面没有非 @ 文本, 则直接处理 @ 部分
                val uid = matcher.group()
                // Same lookup as above but with NickMentionSpan; this branch runs when the token
                // starts the string or directly follows the previous token.
                atUidList.forEach { user ->
                    if ("[uid:" + user.uid + "]" == uid) {  // 当前 @ 是用户
                        // 如果是用户 @
                        val userText = "@${user.nickName} "  // @ 用户名
                        spanUtils.append(BidiFormatter.getInstance().unicodeWrap(userText)) // 添加 @ 用户部分文本
                            .setForegroundColor(atColor) // 设置文本颜色
                            .setClickSpan(NickMentionSpan(user, atColor))
                    }
                }
            }

            // Moving the cursor past the token even when no user matched is what removes unmatched
            // tokens from the shown text.
            lastEnd = end
        }

        // 如果字符串的最后部分是非 @ 文本, 则需要添加它
        if (lastEnd != replyContent.length) {
            // Example: "hi [uid:7] ok" with user 7 named Ann matches at 3..10, which appends "hi "
            // and then "@Ann ". This tail adds " ok", giving "hi @Ann  ok" with two spaces; each
            // piece is wrapped by BidiFormatter for text direction.
            spanUtils.append(
                BidiFormatter.getInstance()
                    .unicodeWrap(replyContent.subSequence(lastEnd, replyContent.length))
            )  // 添加剩余的非 @ 部分
                .setForegroundColor(normalColor)  // 设置文本颜色
                .setClickSpan(ColorOnlySpan(normalColor))  // 不点击, 只设置颜色
        }

        // 返回构建好的 SpannableStringBuilder
        return spanUtils.create()
    }

    /**
     * A tap opens the mentioned user's details by uid; updateDrawState paints the given color and
     * drops the default link underline.
     */
    class NickMentionSpan(private val bean: DynamicFriendSelectTransBean, private val color: Int) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 隐藏下划线
        }
    }

    /**
     * Behaves the same as NickMentionSpan and is attached to mentions that follow plain text.
     */
    class UidMentionSpan(private val bean: DynamicFriendSelectTransBean, private val color: Int) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false  // 隐藏下划线
        }
    }

    // 处理非 @ 部分的文本样式
    class PlainColorSpan(private val color: Int) : ClickableSpan() {
        /**
         * PlainColorSpan is used for text before a mention; its click does nothing, and it only
         * forces the color and removes the underline.
         */
        override fun onClick(widget: View) {
            // 这里是非 @ 部分，不需要点击事件
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color // 使用传入的颜色来设置非 @ 文本的颜色
            ds.isUnderlineText = false // 不显示下划线
        }
    }

    // 末尾非 @ 部分的文本样式（点击无操作）
    class ColorOnlySpan(private val color: Int) : ClickableSpan() {
        /**
         * ColorOnlySpan is used for the tail after the last token, with the same no-op click and
         * styling as PlainColorSpan.
         */
        override fun onClick(widget: View) {
            // 这里是非 @ 部分，不需要点击事件
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color // 使用传入的颜色来设置非 @ 文本的颜色
            ds.isUnderlineText = false // 不显示下划线
        }
    }
}
