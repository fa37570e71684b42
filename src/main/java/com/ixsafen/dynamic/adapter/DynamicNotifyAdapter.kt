/*
 * Binds rows of a notification list for dynamic posts: avatar, name, relative time, the first
 * media item as a cover, and either comment text or a fixed phrase for at, like and reward
 * notices. For comment notices, buildMentionText walks the content for [uid:N] markers and feeds
 * text pieces into one SpanUtils builder. Each marker whose uid appears in atUidList becomes a
 * colored @nickname span that opens that user's details. The four private span classes only set
 * color and remove the underline, and LinkMovementMethod on the text view is what makes the
 * mention spans respond to taps.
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
import app.dynamic.databinding.DynamicNotifyItemBinding
import app.nav.MineRouter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.dynamic.DynamicAtUidListBean
import com.valsafen.network.business.entity.dynamic.DynamicNotifyBean
import com.valsafen.widget.emoji.EmojiTextView
import com.ixsafen.dynamic.util.TimeAgoFormatter
import view.adapter.BaseBindingAdapter
import java.util.regex.Matcher
import java.util.regex.Pattern

class DynamicNotifyAdapter : BaseBindingAdapter<DynamicNotifyBean, DynamicNotifyItemBinding>() {
    /**
     * Matches the literal text [uid: followed by one or more digits and ]; the digits are not
     * captured, so callers compare the whole matched group against each bean's uid.
     */
    val mentionPattern: Pattern  = Pattern.compile("""\[uid:\d+]""")


    // Replaces [uid:N] markers with clickable "@nickname" spans; the rest stays plain text.
    private fun buildMentionText(
        spanUtils: SpanUtils,
        contentColor: Int,
        mentionColor: Int,
        atUidList: List<DynamicAtUidListBean>,
        str: String
    ): SpannableStringBuilder {
        // lastStart marks the end of the previous marker, so the text between markers is emitted
        // as plain pieces. Trace for "hi [uid:7] ok" with a bean of uid 7 and nickname Bo: the
        // match spans 3..10, so "hi " is appended plain, then "@Bo ", then lastStart becomes 10
        // and the trailing " ok" is added after the loop, giving "hi @Bo  ok".
        val matcher: Matcher = mentionPattern.matcher(str)
        var lastStart = 0
        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            // No plain text precedes this marker when it starts the string or directly follows the
            // previous marker, so only the mention is appended. A marker whose uid matches no bean
            // appends nothing, and a uid listed twice in atUidList appends its name twice.
            if (start <= 0 || start == lastStart) {
                for (atUidListBean in atUidList) {
                    val uid: String = atUidListBean.uid.toString()
                    if ("[uid:$uid]" == matcher.group()) {
                        val atName = "@" + atUidListBean.nickName + " "
                        // unicodeWrap isolates the name's text direction so a right-to-left
                        // nickname does not reorder the surrounding text.
                        spanUtils.append(BidiFormatter.getInstance().unicodeWrap(atName))
                            .setForegroundColor(mentionColor)
                            .setClickSpan(AtUserLinkSpan(atUidListBean, mentionColor))
                    }
                }
            } else {
                // Emits the plain run between the previous marker and this one before the mention
                // itself; this branch uses NotifyPlainSpan and AtUserClickSpan, which behave the
                // same as the spans of the other branch.
                spanUtils
                    .append(
                        BidiFormatter.getInstance()
                            .unicodeWrap(str.subSequence(lastStart, start))
                    )
                    .setForegroundColor(contentColor)
                    .setClickSpan(NotifyPlainSpan(contentColor))
                for (atUidListBean in atUidList) {
                    val uid: String = atUidListBean.uid.toString()
                    if ("[uid:$uid]" == matcher.group()) {
                        val atName = "@" + atUidListBean.nickName + " "
                        spanUtils
                            .append(BidiFormatter.getInstance().unicodeWrap(atName))
                            .setForegroundColor(mentionColor)
                            .setClickSpan(AtUserClickSpan(atUidListBean, mentionColor))
                    }
                }
            }
            // The cursor moves past the marker even when no bean matched, so the raw [uid:N] text
            // is never copied into the output.
            lastStart = end
        }
        // Appends the text after the last marker, or the whole string when there were no markers;
        // skipped when the string ends on a marker.
        if (lastStart != str.length) {
            spanUtils
                .append(
                    BidiFormatter.getInstance()
                        .unicodeWrap(str.subSequence(lastStart, str.length))
                )
                .setForegroundColor(contentColor)
                .setClickSpan(NotifyTextSpan(contentColor))
        }
        // create() returns everything appended to the builder so far, which is why bindNotify
        // passes a fresh SpanUtils on each call.
        return spanUtils.create()
    }

    fun bindNotify(holder: VBViewHolder<DynamicNotifyItemBinding>, data: DynamicNotifyBean) {
        val dataBinding: DynamicNotifyItemBinding = holder.vb
        // Glide loads are skipped while the hosting activity is gone, so the view keeps whatever
        // image it already had.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(data.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                .into(dataBinding.avatar)
        }
        dataBinding.name.setText(data.nickName)
        // time is multiplied by 1000, treating the bean value as seconds and passing milliseconds
        // to the formatter.
        dataBinding.time.setText(TimeAgoFormatter.formatTimeAgo(context, data.time * 1000))
        val mediaList: List<String?>? = data.dynamicMedia
        // Only the first media entry is shown as a cover; a null or empty list hides the cover
        // view.
        if (mediaList == null || mediaList.isEmpty()) {
            dataBinding.cover.setVisibility(View.GONE)
        } else {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(mediaList.get(0))
                    .transform(CenterCrop(), RoundedCorners(8))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .into(dataBinding.cover)
            }
            dataBinding.cover.setVisibility(View.VISIBLE)
        }
        val tvContent: EmojiTextView = holder.getView<EmojiTextView>(R.id.tv_content)
        // Comment notices show controlLayout and the comment text; every other fatherType hides
        // controlLayout and writes a fixed phrase into reply instead.
        if ("comment" == data.fatherType) {
            dataBinding.controlLayout.setVisibility(View.VISIBLE)
            val rawText = data.content
            val atUidList: List<DynamicAtUidListBean>? = data.atUidList
            // Without mentions the content is set unchanged, so no marker replacement takes place.
            if (atUidList == null || atUidList.isEmpty()) {
                tvContent.setText(rawText)
            } else {
                try {
                    val spanUtils = SpanUtils()
                    // Plain text is drawn white (#FFFFFF) and mentions cyan (#00efff).
                    val formattedText: SpannableStringBuilder = buildMentionText(
                        spanUtils,
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#00efff"),
                        data.atUidList!!,
                        rawText
                    )
                    tvContent.setText(formattedText)
                    // Without LinkMovementMethod the spans would still be drawn, but taps would
                    // never reach their onClick.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance())
                } catch (e: java.lang.Exception) {
                }
            }
        } else {
            // Only at, like and reward set reply; any other fatherType leaves its text as it was.
            if ("at" == data.fatherType) {
                dataBinding.reply.setText(context.getString(R.string.dynamic_notify_at_you))
            }
            if ("like" == data.fatherType) {
                // For likes, sonType dynamicLike picks the liked-your-moment phrase; any other
                // sonType, including null, picks the liked-your-comment phrase.
                if ("dynamicLike" == data.sonType) {
                    dataBinding.reply.setText(context.getString(R.string.dynamic_liked_your_moment))
                } else {
                    dataBinding.reply.setText(context.getString(R.string.dynamic_liked_your_comment))
                }
            }
            if ("reward" == data.fatherType) {
                dataBinding.reply.setText(context.getString(R.string.dynamic_send_a_gift))
            }
            dataBinding.controlLayout.setVisibility(View.GONE)
        }
        // The delete and like flags are applied on every bind so a recycled row shows this item's
        // state.
        dataBinding.deleteImage.setVisibility(
            if (data.delete) View.VISIBLE else View.GONE
        )
        if (data.like) {
            dataBinding.likeImage.setImageResource(R.drawable.icon_dynamic_notify_like)
        } else {
            dataBinding.likeImage.setImageResource(R.drawable.icon_dynamic_notify_unlike)
        }
    }


    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DynamicNotifyItemBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return DynamicNotifyItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<DynamicNotifyItemBinding>, item: DynamicNotifyBean) {
        bindNotify(holder, item)
    }

    /**
     * Styles the text after the last mention with the given color and no underline; its onClick
     * does nothing.
     */
    private class NotifyTextSpan(color: Int) : ClickableSpan() {
        private val color: Int

        init {
            this.color = color
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the link color and underline, so the color and underline must be
            // overridden after it.
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(false)
        }

        override fun onClick(widget: View) {
        }
    }

    /**
     * Same styling as NotifyTextSpan, used for plain text that comes before a mention.
     */
    private class NotifyPlainSpan(color: Int) : ClickableSpan() {
        private val color: Int

        init {
            this.color = color
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(false)
        }

        override fun onClick(widget: View) {
        }
    }

    /**
     * Colors a mention without underline and, on tap, opens the mentioned user's details by uid;
     * used for mentions that follow plain text.
     */
    private class AtUserClickSpan(
        atUidListBean: DynamicAtUidListBean,
        color: Int
    ) : ClickableSpan() {
        private val bean: DynamicAtUidListBean
        private val color: Int

        init {
            bean = atUidListBean
            this.color = color
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(false)
        }

        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)

        }
    }

    /**
     * Behaves exactly like AtUserClickSpan; used for mentions at the start of the text or directly
     * after another mention.
     */
    private class AtUserLinkSpan(
        atUidListBean: DynamicAtUidListBean,
        color: Int
    ) : ClickableSpan() {
        private val bean: DynamicAtUidListBean
        private val color: Int

        init {
            bean = atUidListBean
            this.color = color
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.setColor(color)
            ds.setUnderlineText(false)
        }

        override fun onClick(widget: View) {
            MineRouter.navigateToUserDetails(bean.uid)
        }
    }
}
