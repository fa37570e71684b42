/*
 * Formats a gift message as "content xAmount", optionally followed by the top giver in full-width
 * brackets, and styles it with spans. setContentSpan colours the gift text and amount, puts a
 * placeholder ImageSpan on the character before the amount and makes the receiver's name open a
 * personal card. updateGiftIcon later swaps that placeholder for the gift icon. Both rely on
 * giftMessage and giftPlaceholderSpan, so setContentSpan must run first.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.TextPaint
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.chatroom.message.GiftMessage
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_GIFT
import com.valsafen.network.business.entity.manager.McMessage
import com.lib.live.model.ShowPersonalCardEvent
import org.greenrobot.eventbus.EventBus
class GiftItemProvider : BaseUserMessageItemProvider() {

    /**
     * Last message given to setContentSpan; updateGiftIcon loads its giftIcon.
     */
    private var giftMessage: GiftMessage? = null
    /**
     * Set by setContentSpan; updateGiftIcon reads its position to place the icon.
     */
    var giftPlaceholderSpan: ImageSpan? = null

    override fun getItemViewType(): Int {
        return MESSAGE_TYPE_GIFT
    }

    /**
     * Example: content "Rose", amount 3 and giftTopUser "A" give "Rose x3 （A）".
     */
    override fun buildContent(message: McMessage): String {
        return if (message.extra?.giftTopUser != null) {
            "${message.content} x${(message as GiftMessage).giftAmount} （${message.extra?.giftTopUser}）"
        } else {
            "${message.content} x" + (message as GiftMessage).giftAmount
        }
    }

    /**
     * Treats startIndex as the offset of buildContent's text in spannableSB. With startIndex 10,
     * content "Rose" and amount 3, nextIndex is 14, the placeholder covers the space at 14, and
     * the colour span from 15 to 17 covers "x3".
     */
    override fun setContentSpan(startIndex: Int, message: McMessage) {
        giftMessage = message as GiftMessage
        val nextIndex = startIndex + message.content.length // 计算下一个
        setTextColorSpan(Color.parseColor("#FADB53"), startIndex, nextIndex)
        giftPlaceholderSpan = ImageSpan(context, com.valsafen.base.R.color.text_c1)
        spannableSB.setSpan(giftPlaceholderSpan, nextIndex, nextIndex + 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val lastIndex = nextIndex + 1 + message.giftAmount.toString().length
        setTextColorSpan(Color.parseColor("#FADB53"), nextIndex + 1, lastIndex + 1)
        // Applies only when a receiver name is present and sendGiftType is null or 0; the span
        // starts where the name first occurs in content and ends one character past the name.
        if (message.extra?.receiveUserName != null && (message.extra?.sendGiftType == null || message.extra?.sendGiftType == 0)) {
            val start = startIndex + message.content.indexOf(message.extra?.receiveUserName!!)
            val end = start + message.extra?.receiveUserName!!.length + 1
            setTextColorSpan(Color.parseColor("#AAEEFF"), start, end)
            // If adding the span throws, the exception is dropped and the name keeps its colour
            // only.
            try {
                spannableSB.setSpan(
                    // 赠送礼物 - 跳转个人卡片
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = Color.parseColor("#AAEEFF")
                        }

                        // Posts the receiver's id on the default EventBus to open their personal
                        // card.
                        override fun onClick(widget: View) {
                            EventBus.getDefault().post(ShowPersonalCardEvent(message.extra?.receiveUserId!!))
                        }
                    },
                    start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent.text = spannableSB
                // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
                tvContent.highlightColor = Color.parseColor("#AAEEFF")
            } catch (e: Exception) {

            }
        }
        if (message.extra?.giftTopUser != null) {
            // Covers the space, both brackets and the name: from lastIndex + 1 to lastIndex + 4 +
            // the name's length.
            setTextColorSpan(Color.parseColor("#FADB53"), lastIndex + 1, lastIndex + 3 + message.extra?.giftTopUser!!.length + 1)
        }
    }

    override fun updateGiftIcon() {
        val text = tvContent.text
        val spannable = if (text is Spannable) text else return

        // ✅ 先查出 placeholderSpan 的位置
        val start = spannable.getSpanStart(giftPlaceholderSpan)
        val end = spannable.getSpanEnd(giftPlaceholderSpan)

        // ✅ 移除旧的占位图像 ImageSpan(例如 base.R.color.text_c1 的颜色块)
        val oldSpans = spannable.getSpans(start, end, ImageSpan::class.java)
        for (span in oldSpans) {
            spannable.removeSpan(span)
        }

        // ✅ 加载礼物图标,并设置自定义大小
        Glide.with(tvContent)
            .load(giftMessage?.giftIcon)
            .override(ContextUtils.dpToPxScreen(15f).toInt(), ContextUtils.dpToPxScreen(15f).toInt())
            .into(object : CustomTarget<Drawable>() {
                // Puts the loaded drawable, requested at 15 dp, into a new ImageSpan over the
                // placeholder's original range.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    if (start == -1 || end == -1) return

                    resource.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)

                    // ✅ 移除旧的 placeholder span,保留原始 start-end 区间
                    spannable.removeSpan(giftPlaceholderSpan)

                    // ✅ 设置新的 ImageSpan
                    spannable.setSpan(
                        ImageSpan(resource),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
