/*
 * Declares the instant-messaging service that other modules look up as an ARouter IProvider, built
 * over RongCloud's RongIMClient types. Callers connect or disconnect, load history, send, recall
 * and delete messages, and manage conversations. Results come back through RongCloud callback
 * objects, not return values. The listener interfaces registered here declare callbacks that take
 * this package's SendEvent, SendMediaEvent, RecallMessageEvent, DeleteMessageEvent and
 * BlockedMessageInfo.
 */
package com.valsafen.im.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.im.service.model.GameShareModel
import com.valsafen.im.service.model.ShareOption
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import org.json.JSONException

interface IIMService : IProvider {

    fun connectRongCloud()

    fun disConnectRongCloud()

    fun resetRongInitStatus()

    /**
     * 获取会话数据
     */
    fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        lastMessageId: Int, count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>
    )

    /**
     * duration defaults to 0 when a caller gives only the receiver and status.
     */
    fun sendVideoCallMessage(receiverInfo: ChatReceiverUserInfo, status: Int, duration: Int = 0)

    /**
     * callback is nullable, so callers may pass no result handler.
     */
    fun sendMessage(message: Message, pushContent: String, pushData: String, callback: IRongCallback.ISendMessageCallback?)

    fun sendMediaMessage(message: Message, pushContent: String, pushData: String, callback: IRongCallback.ISendMediaMessageCallback?)

    fun recallMessage(message: Message, pushContent: String, callback: RongIMClient.ResultCallback<RecallNotificationMessage>)

    /**
     * Takes explicit message ids; the other deleteMessages overload takes a conversation type and
     * target id instead.
     */
    fun deleteMessages(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>)

    fun sendActivityAnnounceShareMessage(receiverInfo: ChatReceiverUserInfo, dynamicShare: ActivityAnnounceInfo)

    fun sendDynamicShareMessage(receiverInfo: ChatReceiverUserInfo, dynamicShare: ShareInfoBean)

    fun sendFamilyShareMessage(receiverInfo: ChatReceiverUserInfo, dynamicShare: ShareInfoBean)

    fun sendStoryShareMessage(receiverInfo: ChatReceiverUserInfo, dynamicShare: ShareInfoBean)

    @Throws(JSONException::class)
    fun sendGameShareMessage(receiverInfo: ChatReceiverUserInfo, gameShareModel: GameShareModel)

    fun sendGiftMessage(receiverInfo: ChatReceiverUserInfo, gift: Gift)

    fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>,
    )

    fun removeConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>,
    )

    /**
     * conversationTypes is a trailing vararg, so the callback comes first and zero or more types
     * follow it.
     */
    fun clearConversation(
        callback: RongIMClient.ResultCallback<Boolean>,
        vararg conversationTypes: Conversation.ConversationType
    )

    fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>
    )

    fun addConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener)

    fun removeConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener)

    fun addMessageEventListener(listener: IMessageEventListener)

    fun addMessageBlockEventListener(listener: IMessageBlockEventListener)
    /**
     * Takes the same listener instance that was passed to addMessageBlockEventListener.
     */
    fun removeMessageBlockEventLister(listener: IMessageBlockEventListener)

    fun removeMessageEventLister(listener: IMessageEventListener)

    /**
     * Declared to throw JSONException, as sendGameShareMessage is, so Java callers must catch or
     * declare it.
     */
    @Throws(JSONException::class)
    fun shareMsg(receiverInfo: ChatReceiverUserInfo, option: ShareOption)

    fun updateUnReadMsgCount()

    fun initEmoji()
}
