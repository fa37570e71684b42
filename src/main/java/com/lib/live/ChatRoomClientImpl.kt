/*
 * Connects the live-room interface to the Rong chat-room SDK. subscribe joins a room, unsubscribe
 * leaves it, and setMessageHandler registers a receive listener with the SDK that passes chat-room
 * messages, once converted, to the caller's handler. Joining and leaving each report one integer
 * to the optional callback: 0 on success, or the SDK error code's value on failure.
 */
package com.lib.live

import callback.RoomCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import logging.Logger

class ChatRoomClientImpl : LiveMessageListener {

    /**
     * Holds the wrapper most recently built by setMessageHandler. It is registered with
     * RongCoreClient's receive-listener registry, so it checks the conversation type of each
     * message itself.
     */
    private var messageListener: OnReceiveMessageWrapperListener? = null

    override fun subscribe(roomId: String, callback: RoomCallback?) {
        Logger.trace("joinChatRoom($roomId)")
        RongChatRoomClient.getInstance().joinChatRoom(roomId, -1, object : IRongCoreCallback.OperationCallback() {
            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                Logger.trace("joinChatRoom:onError:" + coreErrorCode.value)
                callback?.onResult(coreErrorCode.value)
            }

            override fun onSuccess() {
                Logger.trace("joinChatRoom:onSuccess")
                callback?.onResult(0)
            }
        })
    }

    override fun setMessageHandler(listener: McMessageListener) {
        messageListener = object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                if (message == null) return
                // Null messages are dropped before this point, and only messages of the CHATROOM
                // conversation type are converted and passed on.
                if (message.conversationType == Conversation.ConversationType.CHATROOM) {
                    listener.onMessage(RongMessageConverter.convertMessage(message))
                }
            }
        }
        RongCoreClient.addOnReceiveMessageListener(messageListener)
    }

    override fun unsubscribe(roomId: String, callback: RoomCallback?) {
        RongChatRoomClient.getInstance().quitChatRoom(roomId, object : IRongCoreCallback.OperationCallback() {
            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                Logger.trace("quitChatRoom:onError:" + coreErrorCode.value)
                callback?.onResult(coreErrorCode.value)
            }

            override fun onSuccess() {
                callback?.onResult(0)
            }
        })
    }
}
