/*
 * Produces the text shown when a message is recalled, through the shared text holder's buildText
 * hook. The wording depends on who recalled it: an unknown operator, the current user, or another
 * user named by display name or by id.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import app.message.binding.NotificationItemBinding
import com.valsafen.message.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage
import com.valsafen.common.utils.getAppString

class RecallNotificationViewHolder(context: Context, viewBinding: NotificationItemBinding) :
    TextMessageViewHolder(context, viewBinding) {
    private val context9 = context

    override fun buildText(messageContent: MessageContent?): String {
        // Null content still yields the generic recalled text.
        if (messageContent == null) {
            return context9.resources.getString(R.string.message_recalled_a_message)
        }
        // Content that is not a RecallNotificationMessage falls through and returns this empty
        // string.
        var result = ""
        if (messageContent is RecallNotificationMessage) {
            val operatorId = messageContent.operatorId
            if (operatorId.isNullOrEmpty()) {
                result = context9.resources.getString(R.string.message_recalled_a_message)
            } else if (operatorId == RongIMClient.getInstance().currentUserId) {
                result = context9.resources.getString(R.string.message_you_recalled_a_message)
            } else {
                // The quoted display name is used when the notification carries user info;
                // otherwise the raw operator id is prefixed, with no quotes or space.
                val name = messageContent.userInfo?.name
                if (name != null) {
                    result = "\"" + name + "\" " + getAppString(R.string.message_recalled_a_message)
                } else {
                    result = operatorId + getAppString(R.string.message_recalled_a_message)
                }
            }
        }
        return result
    }
}
