/*
 * Builds the text view for ordinary user chat messages. It supports an optional colour, fixed
 * welcome phrases swapped for localized versions, an optional translation block, and a clickable
 * @mention. The translation views in the row are hidden first and shown only when a translation
 * exists. The message text is then set in stages. A welcome message is handled first, otherwise
 * the translated or plain content. The @mention step runs last and, when it succeeds, rebuilds the
 * text from the raw content.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import app.nav.GameRouter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.R.color.common_color_white
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_TXT
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.widget.emoji.EmojiTextView
import com.lib.live.model.ShowPersonalCardEvent
import org.greenrobot.eventbus.EventBus
class TextMessageItemProvider2 : BaseUserMessageItemProvider2() {

    override fun getItemViewType(): Int = MESSAGE_TYPE_TXT

    /**
     * The list order matters: the index of a matched phrase selects the localized string in the
     * welcome branch.
     */
    private var welcomeTxt: MutableList<String> = mutableListOf("welcome to my room! It's great to see you!",
        "welcome! Let's kick off an exciting livestream together!",
        "thanks for joining!",
        "it's always a pleasure to see you here.",
        "thanks for being here!",
        "your support means a lot to me\uff5e",
        "huge thanks to join!"
    )

    override fun loadChildView(helper: BaseViewHolder, childView: View?, item: McMessage): View {
        val translateLine = helper.getView<View>(R.id.live_view_trans_line)
        val translateContent = helper.getView<EmojiTextView>(R.id.live_tv_message_content_translate)
        val translateBy = helper.getView<LinearLayout>(R.id.live_tv_translate_by)
        translateLine.visibility = View.GONE
        translateContent.visibility = View.GONE
        translateBy.visibility = View.GONE
        // Tapping the "translated by" label opens a web page through GameRouter.
        translateBy.setOnClickListener {
            GameRouter.openWebView("http://translate.google.com")
        }

        // The child view passed in is reused, so it keeps whatever text and movement method a
        // previous bind set. A new EmojiTextView at 12sp is created only when none is supplied.
        val child = (childView as EmojiTextView?) ?: EmojiTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textSize = 12f
        }

        val color = item.extra?.textColor
        // A null or blank colour falls back to white. A malformed non-blank value falls back to
        // white as well.
        if (!color.isNullOrBlank() && runCatching { Color.parseColor(color) }.isSuccess) {
            child.setTextColor(Color.parseColor(color))
        }else {
            child.setTextColor(ContextCompat.getColor(context, common_color_white))
        }

        /**
         * 判断是否是welcome语
         */
        if (item.extra != null && item.extra?.messageType == 1) {
            child.text = item.content
            // The loop does not stop at the first match, so when several phrases occur the last
            // matching index decides the text.
            for (i in welcomeTxt.indices) {
                if (item.content.contains(welcomeTxt[i])) {
                    val index = item.content.indexOf(welcomeTxt[i])
                    val textBefore = item.content.substring(0, index)
                    val welcomeText = when (i) {
                        0 -> child.context.getString(R.string.live_welcome_content1)
                        1 -> child.context.getString(R.string.live_welcome_content2)
                        2 -> child.context.getString(R.string.live_welcome_content3)
                        4 -> child.context.getString(R.string.live_welcome_content4)
                        5 -> child.context.getString(R.string.live_welcome_content5)
                        6 -> child.context.getString(R.string.live_welcome_content6)
                        else -> child.context.getString(R.string.live_welcome_content7)
                    }
                    // Everything from the matched phrase onward is replaced. For example, "Hi,
                    // thanks for joining!" matches index 2 and becomes "Hi, " followed by
                    // live_welcome_content3.
                    child.text = "$textBefore$welcomeText"
                }
            }
        }else if( !item.transContent.isNullOrEmpty()) {
            translateLine.visibility = View.VISIBLE
            translateContent.visibility = View.VISIBLE
            translateBy.visibility = View.VISIBLE
            child.text = item.content
            translateContent.text = item.transContent
        } else {
            child.text = item.content
        }

        // 处理AT 字段
        if (item.extra?.atUserInfo != null) {
            // An @mention only takes effect when "@" plus the nickname appears in the content. If
            // it is absent, indexOf returns -1 and substring throws. The exception is caught, and
            // the text set above stays as it was.
            try {
                val spanUtils = SpanUtils()
                val atText = "@" + item.extra?.atUserInfo?.nickName
                val startIndex = item.content.indexOf(atText)
                val endIndex = startIndex + atText.length
                // The prefix, the mention and the suffix all come from item.content. A successful
                // rebuild therefore replaces any welcome substitution made above.
                spanUtils.append(item.content.substring(0, startIndex))
                        .append(BidiFormatter.getInstance().unicodeWrap(atText)).setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // A tourist value of 1 makes the mention inert.
                                if (item.extra != null && item.extra?.atUserInfo != null && item.extra?.atUserInfo?.tourist != null && item.extra?.atUserInfo?.tourist!! == 1) {
                                    return
                                }
                                // The double-bang on uid throws if the mentioned user has no uid.
                                EventBus.getDefault().post(ShowPersonalCardEvent(item.extra?.atUserInfo?.uid!!))
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Colours the mention #00EFFF with no underline when drawn as a
                                // link.
                                ds.color = Color.parseColor("#00EFFF")
                                ds.isUnderlineText = false
                            }
                        })
                spanUtils.append(item.content.substring(endIndex))
                child.text = spanUtils.create()
                // LinkMovementMethod is needed for taps on the ClickableSpan to reach onClick. The
                // transparent highlight hides the tap background.
                child.movementMethod = LinkMovementMethod.getInstance()
                child.highlightColor = Color.TRANSPARENT
            } catch (e: Exception) {
            }
        }
        return child
    }
}
