/*
 * Binds top-level comment rows and nests a DynamicChildCommentAdapter in each row for its replies.
 * convert builds a fresh child adapter on every bind and attaches it to rvChildComment. Taps on
 * reply, delete and like in a child row are forwarded to the single OnChildActionListener with
 * codes 1, 2 and 3, along with the parent row's layout position and the child's position; avatar
 * taps go straight to MineRouter. Comment text with @-mentions goes through buildSpannableContent,
 * which parses tokens the same way as the child adapter. commentReplyNum, replyList.size and
 * hindComment together choose the fold label, its icon and whether the reply list is shown.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.dynamic.databinding.DynamicCommentBinding
import app.nav.MineRouter
import app.util.isContextAlive
import view.adapter.BaseBindingAdapter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicCommentListBean
import com.valsafen.network.business.entity.dynamic.DynamicCommentListChildBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.widget.emoji.EmojiTextView
import java.util.regex.Pattern

@Suppress("DEPRECATION")
class DynamicCommentAdapter() :
    BaseBindingAdapter<DynamicCommentListBean, DynamicCommentBinding>() {

    /**
     * Receives child-row actions. It stays null until setListener is called, and while null the
     * reply, delete and like taps are dropped by the safe calls below.
     */
    private var listener: OnChildActionListener? = null

    /**
     * Same token pattern as the child adapter: "[uid:" followed by digits and "]".
     */
    private val mentionPattern = Pattern.compile("\\[uid:\\d+]")

    override fun convert(holder: VBViewHolder<DynamicCommentBinding>, bean: DynamicCommentListBean) {
        // A new child adapter is created and attached on each bind, replacing the one previously
        // set on this reused row. Its data is filled by setList at the end of convert. The list is
        // made visible here and may be hidden later by the fold logic.
        val childAdapter = DynamicChildCommentAdapter().apply {
            holder.vb.rvChildComment.let { g ->
                g.layoutManager = LinearLayoutManager(g.context)
                g.adapter = this
                g.isVisible = true
            }
            // Only these four ids raise child-click callbacks; other views in the child row do not
            // reach the listener below.
            addChildClickViewIds(
                R.id.img_child_avatar,
                R.id.tv_child_reply,
                R.id.img_child_del,
                R.id.img_child_like
            )

            // position is the index within the child list. holder.layoutPosition is read when the
            // tap happens, so it reflects the parent row's position at that moment rather than at
            // bind time.
            setOnItemChildClickListener { adapter, view, position ->
                val childItem = getItem(position)
                if (view.id == R.id.img_child_avatar) {
                    // Opens the reply author's details; the !! throws if replyUserInfo is null.
                    MineRouter.navigateToUserDetails(childItem.replyUserInfo!!.uid)
                }
                if (view.id == R.id.tv_child_reply){
                    // Code 1 is reply, 2 is delete and 3 is like, matching the comment on
                    // OnChildActionListener.
                    listener?.onChildAction(1,childItem,holder.layoutPosition,position)
                }
                if (view.id == R.id.img_child_del){
                    listener?.onChildAction(2,childItem,holder.layoutPosition,position)
                }
                if (view.id == R.id.img_child_like){
                    listener?.onChildAction(3,childItem,holder.layoutPosition,position)
                }
            }
        }

        bean.run {
            // Names inside this block resolve against commentUserInfo first and then against the
            // bean, following Kotlin's innermost-receiver rule. The !! throws if commentUserInfo
            // is null.
            commentUserInfo!!.run {
                if (context.isContextAlive) {
                    Glide.with(context)
                        .load(avatar)
                        .transform(
                            com.bumptech.glide.load.resource.bitmap.i_2(),
                            com.bumptech.glide.load.resource.bitmap.k_2()
                        )
                        .placeholder(R.drawable.mine_icon_avatar_placeholder)
                        .into(holder.vb.imgAvatar)
                }

                holder.vb.tvNickName.text = nickName

                // 判断这次难道没有@吗 如果有 就结合解析 否则直接显示评论内容
                val tv: TextView = holder.getView<EmojiTextView>(R.id.tv_comment)
                // A null or empty atUidList shows commentContent unchanged. Otherwise the spanned
                // text is built, and any exception is swallowed, leaving the view's previous text
                // in place.
                if (atUidList.isNullOrEmpty()) {
                    tv.text = commentContent
                } else {
                    val spanUtil = SpanUtils()
                    try {
                        val finalSpannableStringBuilder = buildSpannableContent(
                            commentUserInfo!!.nickName!!,
                            commentId!!.toInt(),
                            0,
                            spanUtil,
                            Color.parseColor("#FFFFFF"),
                            Color.parseColor("#00efff"),
                            atUidList!!,
                            commentContent!!
                        )
                        tv.text = finalSpannableStringBuilder
                        tv.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {

                    }
                }

                // addTime is multiplied by 1000 before formatting, so 90 is passed on as 90000.
                holder.vb.tvTime.text =
                    TimeAgoFormatter.formatTimeAgo(context, addTime * 1000)


                holder.vb.imgDel.isVisible = delete

                if (like) {
                    holder.vb.imgLike.setImageResource(R.drawable.icon_dynamic_like)
                } else {
                    holder.vb.imgLike.setImageResource(R.drawable.icon_dynamic_unlike)
                }

                // The count text is always written, but the view is shown only for a positive
                // count, so 0 likes hides it.
                holder.vb.tvLikeNum.let { k ->
                    k.text = "${commentLikeNum}"
                    k.isVisible = commentLikeNum > 0
                }


                // The reply area is shown only when commentReplyNum > 0. The fold label below
                // works as follows. If commentReplyNum exceeds the loaded replyList size (for
                // example 5 against 2), it shows the count with a down icon. When all replies are
                // loaded (5 of 5), it shows the count with a down icon if hindComment is true, and
                // otherwise the fold text with an up icon.
                holder.vb.layoutReply.isVisible = commentReplyNum > 0

                // 动态控制折叠和展开按钮的提示文字和图标
                if (commentReplyNum > replyList!!.size) {
                    // 有更多评论 显示展开评论数量标题和向下图标
                    holder.vb.tvFold.text =
                        context.getString(
                            R.string.dynamic_comment_count,
                            "${commentReplyNum}"
                        )
                    holder.vb.imgFold.setImageResource(R.drawable.icon_dynamic_comment_down)
                } else {
                    // hindComment is consulted only after all replies are loaded; otherwise the
                    // count label applies regardless.
                    if (hindComment){
                        // 评论已经折叠 显示展开评论数量标题和向下图标
                        holder.vb.tvFold.text =
                            context.getString(
                                R.string.dynamic_comment_count,
                                "${commentReplyNum}"
                            )
                        holder.vb.imgFold.setImageResource(R.drawable.icon_dynamic_comment_down)
                    }else{
                        // 评论已经展开 显示折叠标题和向上图标
                        holder.vb.tvFold.text =
                            context.getString(R.string.dynamic_comment_fold)
                        holder.vb.imgFold.setImageResource(R.drawable.icon_dynamic_comment_up)
                    }
                }


                // 控制子评论使用折叠和展开
                if (replyList!!.size >= commentReplyNum){
                    // 评论已经加全
                    if (hindComment){
                        // This block runs only when replyList.size >= commentReplyNum. With 2 of 5
                        // loaded it is skipped, and the list stays visible from the setup above
                        // even if hindComment is true.
                        holder.vb.rvChildComment.isVisible = false
                    }else{
                        holder.vb.rvChildComment.isVisible = true
                    }
                }

                // Hands the loaded replies to the freshly attached child adapter, which then binds
                // each row through its own convert.
                childAdapter.setList(replyList)
            }
        }

    }


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): DynamicCommentBinding {
        // Inflates against parent so the root's layout params match the RecyclerView, and passes
        // false because the RecyclerView attaches the view itself.
        return DynamicCommentBinding.inflate(inflater, parent, false)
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

            // Skips the plain-text segment when the token is at index 0 or directly after the
            // previous token.
            if (start > 0 && start != lastEnd) {
                // 处理 @ 前的普通文本
                spanUtil.append(
                    BidiFormatter.getInstance().unicodeWrap(
                        commentContent.subSequence(lastEnd, start)
                    )
                )
                    .setForegroundColor(normalColor)  // 设置普通文本的颜色
                    .setClickSpan(NormalTextSpan(normalColor))  // 设置普通文本点击事件

                // 获取对应的 @用户信息
                for (commentAtList in atUidList) {
                    // Matching compares the exact token string, so an atUidList entry whose uid is
                    // absent from the text contributes nothing.
                    if ("[uid:${commentAtList.uid}]" == matcher.group()) {
                        val mention = "@${commentAtList.nickName} "
                        spanUtil.append(BidiFormatter.getInstance().unicodeWrap(mention))
                            .setForegroundColor(highlightColor)
                            .setClickSpan(MentionSpan(commentAtList, highlightColor))  // 设置 @ 文本点击事件

                    }
                }
            } else {
                // @ 前没有普通文本
                for (commentAtList in atUidList) {
                    if ("[uid:${commentAtList.uid}]" == matcher.group()) {
                        val mention = "@${commentAtList.nickName} "
                        spanUtil.append(BidiFormatter.getInstance().unicodeWrap(mention))
                            .setForegroundColor(highlightColor)
                            .setClickSpan(MentionLinkSpan(commentAtList, highlightColor))  // 设置 @ 文本点击事件
                    }
                }
            }

            // Moving lastEnd past the token keeps the raw "[uid:N]" text out of the result.
            lastEnd = end
        }

        // 处理字符串尾部的普通文本
        if (lastEnd != commentContent.length) {
            // Emits the remainder after the last token as plain text. This is skipped when the
            // content ends with a token.
            spanUtil.append(
                BidiFormatter.getInstance().unicodeWrap(
                    commentContent.subSequence(lastEnd, commentContent.length)
                )
            )
                .setForegroundColor(normalColor)  // 设置尾部普通文本颜色
                .setClickSpan(TailTextSpan(normalColor))  // 设置尾部文本的点击事件
        }

        return spanUtil.create()
    }

    /**
     * Plain-text span. updateDrawState lets super set the link color and underline, then overrides
     * them with the given color and no underline; taps are ignored.
     */
    class NormalTextSpan(private val color: Int) : ClickableSpan() {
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
     * Mention that follows plain text. A tap opens the mentioned user's details by uid.
     */
    class MentionSpan(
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
     * Identical in drawing and tap handling to MentionSpan; it is chosen for mentions with no
     * plain text directly before them.
     */
    class MentionLinkSpan(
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
     * Span for the text after the last token; it draws and ignores taps like NormalTextSpan.
     */
    class TailTextSpan(private val color: Int) : ClickableSpan() {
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
     * parentLayoutPosition is the outer comment row's layout position, and position is the reply's
     * index inside that row's child list.
     */
    interface OnChildActionListener {
        // actionType: 1 回复，2 删除，3 点赞
        fun onChildAction(
            actionType:Int,
            bean:DynamicCommentListChildBean,
            parentLayoutPosition:Int,
            position: Int)
    }

    /**
     * Keeps only the first listener passed in. Later calls are ignored, and this method cannot
     * clear the listener.
     */
    fun setListener(listener: OnChildActionListener) {
        if (this.listener == null) {
            this.listener = listener
        }
    }

}
