/*
 * Turns incoming chat-room notice messages into app events: each message's JSON data is parsed by
 * its numeric notice type into a call, mute or room-gift event and posted on the default EventBus,
 * so subscribers never see the raw message.
 */
package com.ixsafen.call

import com.ixsafen.call.event.CallStartEndEvent
import com.ixsafen.call.event.MuteEvent
import com.valsafen.im.service.messagecontent.ChatRoomNoticeMessageContent
import com.lib.live.model.RoomGiftEvent
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import org.greenrobot.eventbus.EventBus
import app.json.MCJsonUtil
import log.Logger

class ChatRoomNoticeReceiver : OnReceiveMessageWrapperListener() {
    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
        // Null messages are dropped; the profile argument is never read.
        if (message == null) {
            return
        }
        // Messages with any other object name are ignored.
        if (message.objectName == "RX:ChatRoomNoticeMsg") {
            val content = message.content as ChatRoomNoticeMessageContent
            // Type codes without a branch post nothing.
            when (content.type) {
                57 -> {
                    // 通话开始/结束
                    val startEvent = MCJsonUtil.fromJsonClass(content.data, CallStartEndEvent::class.java)
                    if (startEvent != null) {
                        Logger.log(startEvent.toString())
                        EventBus.getDefault().post(startEvent)
                    }
                }
                58 -> {
                    // If parsing yields null, return leaves the whole handler and nothing is
                    // posted.
                    val muteEvent = MCJsonUtil.fromJsonClass(content.data, MuteEvent::class.java) ?: return
                    // Codes 58 and 59 share MuteEvent, so type 1 or 2 lets subscribers tell them
                    // apart.
                    muteEvent.type = 1
                    EventBus.getDefault().post(muteEvent)
                }
                59 -> {
                    val muteEvent = MCJsonUtil.fromJsonClass(content.data, MuteEvent::class.java) ?: return
                    muteEvent.type = 2
                    EventBus.getDefault().post(muteEvent)
                }
                61 -> {
                    val roomGiftEvent = MCJsonUtil.fromJsonClass(content.data, RoomGiftEvent::class.java) ?: return
                    // 设置消息id
                    roomGiftEvent.messageId = message.messageId
                    roomGiftEvent.type = 1
                    EventBus.getDefault().post(roomGiftEvent)
                }
            }
        }
    }
}
