/*
 * Shows a text chat message in a bubble whose background depends on whether the message was sent
 * or received. After the base binding, the text comes from the "block" key of the message's
 * expansion when an expansion exists. Otherwise it comes from the TextMessage content. Both paths
 * fall back to the unsupported-message string. The single-message bindMessage does nothing here.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.message.binding.ChatMessageItemBinding
import app.message.binding.TextItemBinding
import chat.LiveMessage
import com.valsafen.message.R
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import listener.MessageActionListener

class TextViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageViewHolder(context, binding) {
    /**
     * Keeps the outer row binding handed to the base class. The text item's own views are in
     * binding_.
     */
    private var binding: ChatMessageItemBinding = binding
    private lateinit var binding_: TextItemBinding

    override fun inflateBinding() {
        binding_ = TextItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    override fun bindMessage(
        isTimestampVisible: Boolean,
        messagePosition: Int,
        listData: MutableList<LiveMessage>,
        messageActionListener: MessageActionListener<LiveMessage>?
    ) {
        super.bindMessage(isTimestampVisible, messagePosition, listData, messageActionListener)
        val message = listData[messagePosition].message
        if (message.messageDirection == Message.MessageDirection.SEND) {
            // 自己发的显示在右边
            binding_.textView.setBackgroundResource(R.drawable.message_shape_cs_msg_right_bg)
        } else {
            // 对方发的显示在左边
            binding_.textView.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
        }
        // A non-empty expansion takes priority over the content. For example, an expansion
        // {block=hi} shows "hi" even for a TextMessage, while an expansion without block shows the
        // fallback string.
        val extra = message.expansion
        if (extra.isNullOrEmpty()) {
            // The as? cast yields null for non-text content, which then leads to the
            // unsupported-message string.
            val messageContent = message.content as? TextMessage
            val text = messageContent?.content ?: rootView.context.getString(R.string.message_un_support_message)
            binding_.textView.text = text
        } else {
            val text = extra["block"]
            binding_.textView.text = text ?: rootView.context.getString(R.string.message_un_support_message)
        }
    }

    /**
     * Left empty, so all text binding happens in the list overload.
     */
    override fun bindMessage(message: LiveMessage) {
    }
}
