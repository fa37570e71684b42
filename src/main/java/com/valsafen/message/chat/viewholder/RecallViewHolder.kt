/*
 * Produces the notice text shown in place of a recalled message. extractText checks the content
 * and returns one of four results: a generic recalled string, an empty string, a "you recalled"
 * string for the current user, or the generic string prefixed by the operator's nickname or id.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import com.valsafen.common.utils.ContextUtils
import com.valsafen.message.R
import app.message.binding.MessageNotificationItemBinding
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.MessageContent
import io.rong.message.RecallNotificationMessage

class RecallViewHolder(context: Context, viewBinding: MessageNotificationItemBinding) :
    TextMessageHolder(context, viewBinding) {
    private val mContext: Context=context
    /**
     * Checks run in order: null content, then wrong content type, then missing operator id, then
     * current user, then nickname, then raw id.
     */
    override fun extractText(content: MessageContent?): String {

        if (content==null){
            return mContext.resources.getString(R.string.message_recalled_a_message)
        }
        // Content that is not a RecallNotificationMessage yields an empty string rather than a
        // recall notice.
        var recallContent =(content as? RecallNotificationMessage ?: return "")
        val senderID =recallContent.operatorId

        if (senderID.isNullOrEmpty()) {
            return mContext.resources.getString(R.string.message_recalled_a_message)
        }
        // Compared with the signed-in user's id, so the user's own recalls get the second-person
        // wording.
        if (senderID==RongIMClient.getInstance().currentUserId){
            return mContext.resources.getString(R.string.message_you_recalled_a_message)
        }
        val operator =content.userInfo
        val nickname=operator?.name


        if (nickname != null){
            // The nickname is wrapped in quotes and followed by a space, giving the form "name"
            // and then the recalled text.
            return "\"${nickname}\" ${ContextUtils.getAppString(R.string.message_recalled_a_message)}"
        }
        // With no nickname, the raw operator id is joined to the recalled text with no space or
        // quotes between them.
        return "${senderID}${ContextUtils.getAppString(R.string.message_recalled_a_message)}"

    }
}
