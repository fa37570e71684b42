/*
 * Renders an information notification as plain text by giving the shared text holder the
 * notification's message string.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import app.message.binding.NotificationItemBinding
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage

class InformationNotificationViewHolder(
    context: Context,
    viewBinding: NotificationItemBinding
) :
    TextMessageViewHolder(context, viewBinding) {

    override fun buildText(messageContent: MessageContent?): String {
        // Null content, or content of another type, yields an empty string rather than an
        // exception.
        val m = messageContent as? InformationNotificationMessage
        return m?.message ?: ""
    }
}
