/*
 * Sends chat-room messages through the Rong IM client. Text and custom-emoji sends each build
 * their own content and share sendChatMessage. sendChatMessage wraps the content in a CHATROOM
 * Message whose target id is the room id as text, and passes an adapter callback to sendMessage.
 * sendMessage stamps the logged-in user's identity and the serialized MessageExtra onto the
 * content before sending.
 */
package com.valsafen.liveroom.chatroom

import android.net.Uri
import app.user.UserSession
import com.valsafen.im.service.messagecontent.RXCustomEmojiMessageContent
import com.valsafen.network.business.entity.manager.MessageExtra
import com.lib.live.RongMessageConverter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import app.json.MCJsonUtil

class RongMessageService : IMessageService {


    override fun sendTxtMessage(
        roomId: Int,
        content: String,
        messageExtra: MessageExtra,
        callback: IMessageSendCallback?
    ) {
        val messageContent = TextMessage.obtain(content)
        sendChatMessage(roomId, messageContent, messageExtra, callback)
    }

    override fun sendBigEmojiMessage(
        roomId: Int,
        url: String,
        messageExtra: MessageExtra,
        callback: IMessageSendCallback?
    ) {
        val messageContent = RXCustomEmojiMessageContent().also { it.emojiUrl = url }
        sendChatMessage(roomId, messageContent, messageExtra, callback)
    }

    private fun sendChatMessage(
        roomId: Int,
        messageContent: MessageContent,
        messageExtra: MessageExtra,
        callback: IMessageSendCallback?
    ) {
        val message = Message.obtain(
            roomId.toString(), Conversation.ConversationType.CHATROOM,
            messageContent
        )
        sendMessage(message ,messageExtra,  object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {}

            override fun onSuccess(message: Message?) {
                // Results reach the caller only as McMessage: if the converter returns null, no
                // callback runs.
                RongMessageConverter.convertMessage(message)?.let { callback?.onSuccess(it) }
            }

            // A missing error code is reported to the caller as -1.
            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                //发送失败
                RongMessageConverter.convertMessage(message)?.let { callback?.onError(it, errorCode?.code ?: -1) }
            }

        })
    }


    private fun sendMessage(
        message: Message, messageExtra: MessageExtra,
        callback: IRongCallback.ISendMessageCallback
    ) {
        // Without a logged-in user nothing is sent and neither callback is ever invoked.
        val engineUserInfo = UserSession.getUserInfo() ?: return
        val userInfo = UserInfo(
            engineUserInfo.uid.toString(),
            engineUserInfo.userName,
            Uri.parse(engineUserInfo.avatar)
        )
        // These two fields are overwritten on the caller's MessageExtra from the session user
        // before it is serialized into UserInfo.extra.
        messageExtra.wealthLevelUrl = engineUserInfo.wealth.levelTagUrl
        messageExtra.headFrameUrl = engineUserInfo.headWear
        userInfo.extra = MCJsonUtil.toJson(messageExtra)
        message.content.userInfo = userInfo
        // The two null arguments pass no push content and no push data.
        RongIMClient.getInstance().sendMessage(message, null, null, callback)
    }
}
