/*
 * Shows a system-notice chat message in the message's own colour, formatted through a localized
 * notice template. For messages with id -998, the first "[A]" marker in the content is turned into
 * an inline image. In that case the template is dropped and the text is shown in white.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.utils.ColorUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_SYSTEM_NOTICE
import com.valsafen.network.business.entity.manager.McMessage

class SystemMessageItemProvider : BaseItemProvider<McMessage>() {
    /**
     * Loaded from resources on the first bind and reused by every later bind of this provider
     * instance.
     */
    private var noticeFormat: String? = null

    override fun getItemViewType(): Int = MESSAGE_TYPE_SYSTEM_NOTICE
    override fun getLayoutId(): Int = R.layout.live_item_chatroom_message

    override fun convert(helper: BaseViewHolder, item: McMessage) {
        helper.getView<TextView>(R.id.live_tv_chat_message).apply {
            val textColor = ColorUtils.parseColor(item.textColor)
            setTextColor(textColor)
            if (noticeFormat == null) {
                noticeFormat = this@SystemMessageItemProvider.context.getString(R.string.live_system_notice)
            }
            // The replace call substitutes every "%s" in the template with the content, not only
            // the first one.
            text = noticeFormat!!.replace("%s", item.content)

            // -998 消息中的 [A] 标记替换为图标
            if (item.messageId == -998) {
                val messageText = item.content
                // Only the first "[A]" is replaced. For example, "x[A]y[A]" becomes "x", the
                // image, then "y[A]".
                if (messageText.contains("[A]")) {
                    val index = messageText.indexOf("[A]")
                    val textBefore = messageText.substring(0, index)
                    val textAfter = messageText.substring(index + "[A]".length)
                    // Built from the raw content alone, so the notice template applied above is
                    // not part of this text.
                    text = SpanBuilder.create(textBefore)
                            .withImage(R.drawable.live_message_translate_a)
                            .append(textAfter)
                            .build()
                    setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }
}
