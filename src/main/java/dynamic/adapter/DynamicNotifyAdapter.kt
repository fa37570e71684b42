/*
 * Binds each DynamicNotifyBean to a notification row and turns [uid:N] tokens in comment text into
 * colored, tappable @name links. bindItem sets the avatar, name, relative time and first-media
 * cover, then picks the text by fatherType. Comment text goes through buildNotifyText when
 * mentions exist, while "at", "like" and "reward" use fixed strings and hide the control layout.
 * buildNotifyText cuts the content around each regex match into PlainColorSpan pieces for ordinary
 * text and AtUserLinkSpan pieces for mentions. Those mention pieces open the user's details
 * through MineRouter.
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
import androidx.core.text.BidiFormatter
import view.adapter.BaseBindingAdapter
import app.dynamic.databinding.DynamicNotifyItemBinding
import app.nav.MineRouter
import app.util.isContextAlive
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.util.TimeAgoFormatter
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.dynamic.DynamicAtUidListBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.widget.emoji.EmojiTextView
import java.util.regex.Pattern

class DynamicNotifyAdapter : BaseBindingAdapter<DynamicNotifyBean, DynamicNotifyItemBinding>() {
    /**
     * Matches whole tokens such as [uid:42], brackets included, which are compared as strings with
     * atUidList entries.
     */
    private val atMentionPattern = Pattern.compile("\\[uid:\\d+]")
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): DynamicNotifyItemBinding {
        return DynamicNotifyItemBinding.inflate(inflater,parent, false)
    }

    override fun bindItem(
        holder: VBViewHolder<DynamicNotifyItemBinding>,
        item: DynamicNotifyBean,
    ) {
        if (isContextAlive(context)){
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.avatar)
        }
        holder.vb.name.text = item.nickName
        holder.vb.time.text = TimeAgoFormatter.formatTimeAgo(context,item.time * 1000.toLong())
        // The cover shows only the first media entry, center-cropped with 8-pixel rounded corners.
        if (!item.dynamicMedia.isNullOrEmpty()){
            if (isContextAlive(context)){
                Glide.with(context)
                    .load(item.dynamicMedia!!.get(0))
                    .transform(CenterCrop(), RoundedCorners(8))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .into(holder.vb.cover)
            }
            holder.vb.cover.visibility = View.VISIBLE
        }else{
            holder.vb.cover.visibility = View.GONE
        }
        val textView: EmojiTextView = holder.getView(R.id.tv_content)
        if (item.fatherType == "comment") {
            holder.vb.controlLayout.visibility = View.VISIBLE
            val content = item.content
            // Without mentions the raw content is shown unchanged, so any [uid:N] text appears
            // literally.
            if (item.atUidList.isNullOrEmpty()) {
                textView.text = content
            } else {
                try {
                    val spanUtil = SpanUtils()
                    textView.text = buildNotifyText(
                        item.nickName, item.commentId.toInt(), 0,
                        spanUtil,
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#00efff"),
                        item.atUidList!!,
                        content
                    )
                    // ClickableSpans only receive onClick when the view uses LinkMovementMethod.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                } catch (ignored: Exception) {
                }
            }
        }else{
            if (item.fatherType == "at") {
                holder.vb.content.text = context.getString(R.string.dynamic_notify_at_you)
            }

            if (item.fatherType == "like") {
                // Any like whose sonType is not "dynamicLike" is shown as a liked comment.
                if (item.sonType == "dynamicLike") {
                    holder.vb.content.text = context.getString(R.string.dynamic_liked_your_moment)
                } else {
                    holder.vb.content.text = context.getString(R.string.dynamic_liked_your_comment)
                }
            }

            if (item.fatherType == "reward") {
                holder.vb.content.text = context.getString(R.string.dynamic_send_a_gift)
            }
            // The comment controls are hidden for every fatherType other than "comment".
            holder.vb.controlLayout.visibility = View.GONE
        }
        holder.vb.deleteImage.visibility = if (item.delete) View.VISIBLE else View.GONE
        val likeIcon = holder.vb.likeImage
        if(item.like){
            likeIcon.setImageResource(R.drawable.icon_dynamic_notify_like)
        }else{
            likeIcon.setImageResource(R.drawable.icon_dynamic_notify_unlike)
        }
    }
    /**
     * A ClickableSpan whose click does nothing, used for ordinary text. updateDrawState replaces
     * the link styling with the given color and no underline.
     */
    private class PlainColorSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(widget: View) {}
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color  // 强制使用指定颜色
            ds.isUnderlineText = false
        }
    }
    /**
     * 构建消息文本 SpannableString，解析出 @用户 标签并添加点击事件
     */
    fun buildNotifyText(
        nickName: String,
        commentId: Int,
        replyId: Int,
        spanUtil: SpanUtils,
        color: Int,
        atTextColor: Int,
        atUidList: List<DynamicAtUidListBean>,
        contentText: String
    ): SpannableStringBuilder {
        // Example: "hi [uid:7] ok" with uid 7 named Ann yields "hi " in color, then "@Ann " in
        // atTextColor linking to user 7, then " ok" in color. Each piece is wrapped by
        // BidiFormatter so that names in another text direction keep their order.
        val matcher = atMentionPattern.matcher(contentText)
        var lastEnd = 0

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // A token at index 0 has no leading text. Otherwise the gap since the previous token
            // is appended first, and adjacent tokens (start == lastEnd) add no gap.
            if (start > 0) {
                if (start != lastEnd) {
                    spanUtil.a(BidiFormatter.getInstance().unicodeWrap(contentText.subSequence(lastEnd,start)))
                        .g(color)
                        .setClickSpan(PlainColorSpan(color))
                }
                // A token whose uid is absent from atUidList appends nothing, so it vanishes from
                // the output.
                for (atUser in atUidList) {
                    val placeholder = "[uid:" + atUser.uid + "]"
                    if (placeholder == matcher.group()) {
                        val atUserName = BidiFormatter.getInstance().unicodeWrap("@" + atUser.nickName + " ")
                        spanUtil.a(atUserName)
                            .g(atTextColor)
                            .setClickSpan(AtUserLinkSpan(atUser, atTextColor))
                    }
                }
            } else {
                for (atUser in atUidList) {
                    val placeholder = "[uid:" + atUser.uid + "]"
                    if (placeholder == matcher.group()) {
                        val atUserName = BidiFormatter.getInstance().unicodeWrap("@" + atUser.nickName + " ")
                        spanUtil.a(atUserName)
                            .g(atTextColor)
                            .setClickSpan(AtUserLinkSpan(atUser, atTextColor))
                    }
                }
            }
            // lastEnd always moves past the token, whether or not it matched, so the raw token
            // text is never copied.
            lastEnd = end
        }

        // Appends the text after the last token. With no tokens lastEnd stays 0 and the whole
        // content becomes one plain piece, while empty content appends nothing.
        if (lastEnd != contentText.length) {
            spanUtil.a(BidiFormatter.getInstance().unicodeWrap(contentText.subSequence(lastEnd,contentText.length)))
                .g(color)
                .setClickSpan(PlainColorSpan(color))
        }

        return spanUtil.create()
    }
    /**
     * A mention link: a tap navigates to the details of atUserBean.uid, and it is drawn in the
     * mention color with no underline.
     */
    private class AtUserLinkSpan(
        private val atUserBean: DynamicAtUidListBean,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(atUserBean.uid)
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
