/*
 * Supplies TextMessageHolder with the text for notification items: the message string of an
 * InformationNotificationMessage, or an empty string for null content, other content types or a
 * null message.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import app.message.binding.MessageNotificationItemBinding
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage

class NotificationViewHolder(context: Context, viewBinding: MessageNotificationItemBinding) : TextMessageHolder(context,
    viewBinding) {

    override fun extractText(rlMessage: MessageContent?): String {
        val message = if (rlMessage is InformationNotificationMessage) rlMessage else null
        return message?.message ?: ""
    }
}
