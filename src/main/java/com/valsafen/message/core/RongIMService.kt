/*
 * Exposes the app's instant messaging operations as an `IIMService` that other modules look up
 * through ARouter by its route path. Most calls forward their arguments unchanged to the singleton
 * from `ImManager.get()`, so connection state, listeners and send logic live there and not in this
 * class. Only `init`, `disConnectRongCloud` and `initEmoji` act without `ImManager`. They write a
 * log line, log the RongIMClient instance out directly, and load emoji from assets.
 */
package com.valsafen.message.core

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.IMessageBlockEventListener
import com.valsafen.im.service.IMessageEventListener
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.im.service.model.GameShareModel
import com.valsafen.im.service.model.ShareOption
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.widget.emoji.EmojiManager
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallNotificationMessage
import logging.TagLogger
import org.json.JSONException

/**
 * The route path is the key that callers use to obtain this service, so changing it breaks every
 * lookup that uses the old string.
 */
@Route(path = "/message/RongImService")
class RongIMService : IIMService{
    /**
     * Nothing is initialised here beyond a log entry; the connection is only started by
     * `connectRongCloud`.
     */
    override fun init(context: Context?) {
        TagLogger.trace("RongImService", "MessageServiceImpl init")
    }

    override fun connectRongCloud() {
        ImManager.get().loginRongYun()
    }

    /**
     * The annotation declares the checked `JSONException` so Java callers of the interface can
     * catch an error raised while `ImManager` builds the share message.
     */
    @Throws(JSONException::class)
    override fun shareMsg(receiverInfo: ChatReceiverUserInfo, option : ShareOption) {
        ImManager.get().sendLiveShare(receiverInfo, option)
    }

    /**
     * This logs out through the SDK singleton without calling `ImManager`, so any connection state
     * kept there is not changed by this method.
     */
    override fun disConnectRongCloud() {
        RongIMClient.getInstance().logout()
    }

    override fun initEmoji() {
        EmojiManager.instance.loadEmojiFromAssets()
    }

    override fun sendVideoCallMessage(
        receiverInfo: ChatReceiverUserInfo,
        status: Int,
        duration: Int
    ) {
        // `status` and `duration` pass through untouched; their meaning is defined by
        // `sendVideoCallStatus`.
        ImManager.get().sendVideoCallStatus(receiverInfo,status,duration)
    }

    override fun sendDynamicShareMessage(
        receiverInfo: ChatReceiverUserInfo,
        dynamicShare: ShareInfoBean
    ) {
        ImManager.get().sendDynamicShare(receiverInfo, dynamicShare)
    }

    override fun sendFamilyShareMessage(
        receiverInfo: ChatReceiverUserInfo,
        familyShare: ShareInfoBean
    ) {
        ImManager.get().sendFamilyShare(receiverInfo, familyShare)
    }

    override fun sendGiftMessage(receiverInfo: ChatReceiverUserInfo, gift: Gift) {
        // `sendGift` returns `Unit`, so this `return` yields nothing beyond the call itself.
        return ImManager.get().sendGift(receiverInfo, gift)
    }

    @Throws(JSONException::class)
    override fun sendGameShareMessage(
        receiverInfo: ChatReceiverUserInfo,
        gameShareModel: GameShareModel
    ) {
        return ImManager.get().sendGameShare(receiverInfo, gameShareModel)
    }

    override fun sendStoryShareMessage(
        receiverInfo: ChatReceiverUserInfo,
        storyShare: ShareInfoBean
    ) {
        return ImManager.get().sendStoryShare(receiverInfo, storyShare)
    }

    override fun sendActivityAnnounceShareMessage(
        receiverInfo: ChatReceiverUserInfo,
        dynamicShare: ActivityAnnounceInfo
    ) {
        ImManager.get().sendActivityAnnounce(receiverInfo, dynamicShare)
    }

    override fun updateUnReadMsgCount() {
        ImManager.get().refreshUnreadCount()
    }

    /**
     * Forwards to `ImManager.resetConnecting`, letting callers clear its connecting state without
     * touching `ImManager` directly.
     */
    override fun resetRongInitStatus() {
        ImManager.get().resetConnecting()
    }

    /**
     * The listener is passed to ImManager as is.
     */
    override fun addConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener) {
        ImManager.get().addConnectionStatusListener(listener)
    }

    override fun removeConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener) {
        ImManager.get().removeConnectionStatusListener(listener)
    }

    override fun sendMessage(
        message: Message,
        pushContent: String,
        pushData: String,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // `sendMessage2` takes the callback before the push data, so `pushData` is passed by name
        // to keep the arguments in the right slots.
        ImManager.get().sendMessage2(message, pushContent, callback, pushData = pushData)
    }

    override fun sendMediaMessage(
        message: Message,
        pushContent: String,
        pushData: String,
        callback: IRongCallback.ISendMediaMessageCallback?
    ) {
        // Unlike `sendMessage2`, the media variant takes `pushData` positionally before the
        // callback.
        ImManager.get().sendMediaMessage2(message, pushContent, pushData, callback)
    }

    override fun recallMessage(
        message: Message,
        pushContent: String,
        callback: RongIMClient.ResultCallback<RecallNotificationMessage>
    ) {
        ImManager.get().recallMessage2(message, pushContent, callback)
    }

    /**
     * This overload removes individual messages by their local ids, while the overload taking a
     * conversation type and target id deletes a conversation's messages.
     */
    override fun deleteMessages(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>) {
        ImManager.get().deleteMessagesByIds(messageIds, callback)
    }

    override fun removeConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>
    ) {
        ImManager.get().removeConversation2(conversationType, targetId, callback)
    }

    override fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>
    ) {
        ImManager.get().clearUnreadStatus(conversationType, targetId, callback)
    }

    override fun clearConversation(
        callback: RongIMClient.ResultCallback<Boolean>,
        vararg conversationTypes: Conversation.ConversationType
    ) {
        // The spread operator re-expands the received array into `clearConversations2`'s vararg
        // parameter; passing the array without it would not match that parameter.
        ImManager.get().clearConversations2(callback, *conversationTypes)
    }

    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        lastMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>
    ) {
        // The paging arguments `lastMessageId` and `count` are forwarded as given, so their
        // semantics are those of `getHistoryMessages2`.
        ImManager.get().getHistoryMessages2(conversationType, targetId, lastMessageId, count, callback)
    }

    override fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>
    ) {
        ImManager.get().deleteConversationMessages(conversationType, targetId, callback)
    }

    override fun addMessageEventListener(messageListener: IMessageEventListener) {
        ImManager.get().addMessageListener(messageListener)
    }

    override fun removeMessageEventLister(messageListener: IMessageEventListener) {
        ImManager.get().removeMessageListener(messageListener)
    }

    override fun addMessageBlockEventListener(blockEventListener: IMessageBlockEventListener) {
        ImManager.get().addBlockListener(blockEventListener)
    }

    override fun removeMessageBlockEventLister(blockEventListener: IMessageBlockEventListener) {
        ImManager.get().removeBlockListener(blockEventListener)
    }
}
