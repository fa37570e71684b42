/*
 * Binds a single-text row. bindMessage takes the message at the given position, passes its content
 * to the subclass's buildText and shows the result in recallText. hideFirstTime and the listener
 * are not used, so this row has no time label and no actions.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import app.message.binding.NotificationItemBinding
import chat.LiveMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import listener.MessageActionListener

abstract class TextMessageViewHolder(
    val context: Context, var viewBinding: NotificationItemBinding
) : BaseViewHolder2<LiveMessage, NotificationItemBinding>(
    viewBinding
) {

    /**
     * Receives the raw MessageContent of any type. The subclass decides how to render it as
     * display text.
     */
    abstract fun buildText(content: MessageContent): String


    override fun bindMessage(
        hideFirstTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        listener: MessageActionListener<LiveMessage>?
    ) {
        val liveMessage: LiveMessage = listData[position]
        val message: Message = liveMessage.message
        val content = message.content
        viewBinding.recallText.text = buildText(content)
    }


}
