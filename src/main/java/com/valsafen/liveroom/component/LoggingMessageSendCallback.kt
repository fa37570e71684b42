/*
 * Handles send results by posting a NewMessageSent event on the default EventBus when a message is
 * sent successfully.
 */
package com.valsafen.liveroom.component

import com.valsafen.liveroom.chatroom.IMessageSendCallback
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.network.business.entity.manager.McMessage
import org.greenrobot.eventbus.EventBus
class LoggingMessageSendCallback : IMessageSendCallback {
    override fun onError(message: McMessage, code: Int) {
        val msgContent = message.content
        "MessageManager onError: $code-----------$msgContent"
    }

    override fun onSuccess(message: McMessage) {
        // Returns early for a null message, so no event is posted for it.
        if (message == null) return
        EventBus.getDefault().post(NewMessageSent(message))
    }
}
