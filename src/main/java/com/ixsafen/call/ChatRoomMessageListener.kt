/*
 * Turns incoming chat-room notice messages into typed events posted on the default EventBus. Each
 * received message is filtered by its object name, and its content is read as a
 * ChatRoomNoticeMessageContent. The notice type then picks the class that the JSON in content.data
 * is parsed into. Microphone and camera mute notices share MuteEvent and are told apart by the
 * type set here, while call start/end and gift notices map to their own event classes.
 */
package com.ixsafen.call

import com.ixsafen.call.event.CallStartEndEvent
import com.ixsafen.call.event.MuteEvent
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CALL_MUTE_CAMERA
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CALL_MUTE_MIC
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CALL_SEND_GIFT
import com.valsafen.im.service.messagecontent.NOTICE_TYPE_CALL_START_END
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import app.json.MCJsonUtil
import logging.Logger
import org.greenrobot.eventbus.EventBus
class ChatRoomMessageListener : OnReceiveMessageWrapperListener() {
    override fun onReceivedMessage(message: Message?, receivedProfile: ReceivedProfile?) {
        // A null message carries nothing to dispatch, so it is ignored.
        if (message == null) {
            return
        }

        if (message.objectName == "RX:ChatRoomNoticeMsg") {
            val content = message.content as ChatRoomNoticeMessageContent
            // Notice types not matched here fall through silently, since there is no else branch.
            when (content.type) {
                NOTICE_TYPE_CALL_MUTE_MIC -> {
                    val event = MCJsonUtil.fromJsonClass(content.data, MuteEvent::class.java)
                    // When parsing yields null, the notice is dropped without posting anything.
                    if (event != null) {
                        // Both mute notices parse into the same MuteEvent, so type 1 marks the
                        // microphone and type 2 below marks the camera for subscribers.
                        event.type = 1
                        EventBus.getDefault().post(event)
                    }
                }
                NOTICE_TYPE_CALL_MUTE_CAMERA -> {
                    val event = MCJsonUtil.fromJsonClass(content.data, MuteEvent::class.java)
                    if (event != null) {
                        event.type = 2
                        EventBus.getDefault().post(event)
                    }
                }
                NOTICE_TYPE_CALL_START_END -> {
                    val event = MCJsonUtil.fromJsonClass(content.data, CallStartEndEvent::class.java)
                    if (event != null) {
                        Logger.debug(event.toString())
                        EventBus.getDefault().post(event)
                    }
                }
                NOTICE_TYPE_CALL_SEND_GIFT -> {
                    val event = MCJsonUtil.fromJsonClass(content.data, RoomGiftEvent::class.java)
                    if (event != null) {
                        // A sendGiftType of 0 gives messageId -1, and any other value copies the
                        // IM message id, e.g. sendGiftType 1 on message 42 gives messageId 42.
                        event.messageId = if (event.sendGiftType == 0) -1 else message.messageId
                        event.type = 1
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }
}
