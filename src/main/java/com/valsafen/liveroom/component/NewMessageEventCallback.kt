/*
 * Reports successful sends by posting NewMessageSent on the default EventBus, and ignores send
 * errors.
 */
package com.valsafen.liveroom.component

import com.valsafen.liveroom.chatroom.IMessageSendCallback
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.network.business.entity.manager.McMessage
import org.greenrobot.eventbus.EventBus
class NewMessageEventCallback : IMessageSendCallback {
    override fun onSuccess(message: McMessage) {
        if (message == null) return
        // Subscribers on the default EventBus receive the sent message wrapped in NewMessageSent.
        EventBus.getDefault().post(NewMessageSent(message))
    }

    override fun onError(message: McMessage, code: Int) {
    }
}
