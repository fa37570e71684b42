/*
 * Binds a row that shows one line of text taken from the message content. Subclasses supply
 * extractText to turn the content into that string, and bind writes it into recallText without
 * touching avatars or time.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import app.callback.MessageCallback
import app.chat2.LiveMessage
import app.message.binding.MessageNotificationItemBinding
import io.rong.imlib.model.MessageContent

abstract class TextMessageHolder(
    private val context: Context,
    viewBinding: MessageNotificationItemBinding,
) : MessageViewHolder(viewBinding) {
    private var binding: MessageNotificationItemBinding = viewBinding

    override fun bind(
        showTime: Boolean,
        position: Int,
        listData: List<LiveMessage>,
        adapter: MessageCallback?
    ) {
        val item = listData[position]
        binding.recallText.text = extractText(item.message.content)
    }

    /**
     * Receives the bound message's content, which may be null, and must return the text to show.
     */
    abstract fun extractText(messageContent: MessageContent?): String
}
