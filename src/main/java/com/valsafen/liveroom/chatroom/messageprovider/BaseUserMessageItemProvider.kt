/*
 * Base for chat rows that show a user's message as one spannable line: badge slots, then the
 * nickname, then content that subclasses style. convert builds a fresh SpannableStringBuilder in
 * this order: leading placeholder ImageSpans, the nickname with a separator, then buildContent. It
 * colors the nickname, lets setContentSpan style the rest, and sets the text on the view.
 * Afterwards Glide loads the medal, VIP or wealth badge images and swaps each placeholder span for
 * a 16dp centered image span. tvContent and spannableSB are reassigned on every bind and are
 * shared with subclass hooks, so they refer to the row currently being bound.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.base.R as BaseR
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_USER_IN
import com.valsafen.network.business.entity.manager.McMessage
import span.ImageSpanAlignCenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
/**
 * 用戶消息
 */
abstract class BaseUserMessageItemProvider : BaseItemProvider<McMessage>() {
    /**
     * Text appended after the nickname. Subclasses can override it to change the message body.
     */
    open fun buildContent(message: McMessage) = message.content

    /**
     * Accessing these before the first convert throws UninitializedPropertyAccessException.
     */
    lateinit var tvContent: TextView
    lateinit var spannableSB: SpannableStringBuilder

    override fun getLayoutId(): Int {
        return R.layout.live_item_chatroom_message
    }

    /**
     * With EXCLUSIVE_EXCLUSIVE, text later inserted at either edge does not take the color.
     */
    fun setTextColorSpan(colorCode: Int, start: Int, end: Int) {
        spannableSB.setSpan(
            ForegroundColorSpan(colorCode),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * startIndex is the offset in spannableSB where the content from buildContent begins.
     */
    abstract fun setContentSpan(startIndex: Int, message: McMessage)

    open fun updateGiftIcon() {}

    override fun convert(
        helper: BaseViewHolder,
        item: McMessage
    ) {
        tvContent = helper.getView(R.id.live_tv_chat_message)
        val user = item.user
        // A new builder on each bind keeps spans from a previous row out of this one.
        spannableSB = SpannableStringBuilder()
        val vipLevelUrl: String? = item.extra?.vipLevelUrl
        val mysteryMan = item.extra?.mysteryManSimpleInfo ?: user?.mysteryManSimpleInfo
        val nickName =
            if (mysteryMan != null) "X" + mysteryMan.mysteryId else user?.nickName
        // An empty medal string becomes null, so a mystery user without a medal falls through to
        // the VIP and wealth layout.
        val medal = if (mysteryMan != null) mysteryMan.medal!!.takeIf { it.isNotEmpty() } else null
        //昵称起始坐标
        var nicknameStartIndex = 0
        //昵称及其后的分隔符
        val nicknameText = (if (getItemViewType() == MESSAGE_TYPE_USER_IN) {
            // Enter-type rows get no colon. All rows end with a space and U+202B. A null nickname
            // renders as the text "null".
            nickName
        } else "$nickName：") + " \u202b"

        var imageSpan1: ImageSpan? = null
        var imageSpan2: ImageSpan? = null
        var imageSpan3: ImageSpan? = null
        // Medal layout: two spaces, with a placeholder span on index 0, before the nickname, which
        // starts at 2.
        if (!medal.isNullOrBlank()) { //有勋章
            nicknameStartIndex = 2
            spannableSB.append("  ")
            spannableSB.append(nicknameText)
            spannableSB.append(buildContent(item))
            imageSpan3 = ImageSpan(context, BaseR.color.text_c1)
            spannableSB.setSpan(
                imageSpan3,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // Default layout: one slot at index 0 for the VIP or wealth badge, plus a second
            // two-space slot at index 2 when a VIP URL exists. This moves the nickname start from
            // 2 to 4.
            spannableSB.append("  ")
            if (!vipLevelUrl.isNullOrBlank()) {
                spannableSB.append("  ")
                nicknameStartIndex = 4
            } else {
                nicknameStartIndex = 2
            }
            spannableSB.append(nicknameText)
            spannableSB.append(buildContent(item))

            imageSpan1 = ImageSpan(context, BaseR.color.text_c1)
            spannableSB.setSpan(
                imageSpan1,
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            if (!vipLevelUrl.isNullOrBlank()) {
                imageSpan2 = ImageSpan(context, BaseR.color.text_c1)
                spannableSB.setSpan(
                    imageSpan2,
                    2,
                    3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Example: nickname "Amy" on a non-enter row gives "Amy：" plus a space and U+202B, 6
        // characters. With a VIP URL the start is 4, so the color covers 4 to 10 and the content
        // starts at 10.
        val nicknameEnd = nicknameText.length + nicknameStartIndex
        // The color comes only from the mystery-man info, so other users always get #AAEEFF. An
        // unparseable color string also falls back to it.
        val nicknameColor = mysteryMan?.nicknameColor
        setTextColorSpan(
            nicknameColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    Color.parseColor("#AAEEFF")
                }
            } ?: Color.parseColor("#AAEEFF"), nicknameStartIndex,
            nicknameEnd
        )

        setContentSpan(nicknameText.length + nicknameStartIndex, item)
        tvContent.setText(spannableSB, TextView.BufferType.SPANNABLE)
        // Spans are looked up in the view's own text, since that is the buffer the view draws.
        // Badge replacement is skipped if that text is not Spannable.
        val text = tvContent.text
        if (text !is Spannable) {
            return
        }
        // Runs after the text is set on the view and before any badge image request starts.
        updateGiftIcon()
        // Medal rows load the medal into the single slot. VIP rows load the VIP badge into the
        // first slot and the wealth badge into the second. Other rows load only the wealth badge
        // into the first slot.
        if (!medal.isNullOrBlank()) {
            replaceImageSpan(medal, text, imageSpan3!!)
        } else if (!vipLevelUrl.isNullOrBlank()) {
            replaceImageSpan(vipLevelUrl, text, imageSpan1!!)
            replaceImageSpan(item.extra?.wealthLevelUrl, text, imageSpan2!!)
        } else {
            replaceImageSpan(item.extra?.wealthLevelUrl, text, imageSpan1!!)
        }
    }

    private fun replaceImageSpan(url: String?, text: Spannable, imageSpan: ImageSpan) {
        // Glide is bound to the current tvContent, so the request follows that view's lifecycle.
        Glide.with(tvContent)
            .load(url)
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    val spanStart = text.getSpanStart(imageSpan)
                    val spanEnd = text.getSpanEnd(imageSpan)
                    // If the placeholder is no longer in the text, for example because the row was
                    // rebound with new text, the loaded image is dropped instead of being placed
                    // into the wrong message.
                    if (spanStart == -1 || spanEnd == -1) {
                        return
                    }
                    resource.setBounds(
                        0,
                        0,
                        resource.intrinsicWidth,
                        resource.intrinsicHeight
                    )
                    //移除旧的 ImageSpan
                    text.removeSpan(imageSpan)
                    // The new span takes the placeholder's exact range. It is resized to 16dp by
                    // 16dp whatever the bounds set just above.
                    val newImageSpan =
                        ImageSpanAlignCenter(resource)

                    //修改新图片的宽高
                    newImageSpan.setDrawableSize(
                        ContextUtils.dpToPxScreen(16f).toInt(),
                        ContextUtils.dpToPxScreen(16f).toInt()
                    )

                    //添加新的 ImageSpan
                    text.apply {
                        setSpan(
                            newImageSpan, spanStart, spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Nothing is done on clear, so a badge span already placed stays in the text.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

}
