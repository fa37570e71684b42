package com.valsafen.liveroom.component

import com.valsafen.liveroom.chatroom.IMessageSendCallback
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.network.business.entity.manager.McMessage
import zi.c_2

class NewMessageEventCallback : IMessageSendCallback {
    override fun onSuccess(message: McMessage?) {
        // A null message is dropped, so NewMessageSent never wraps null.
        if (message == null) return
        c_2.d().m(NewMessageSent(message))
    }

    /**
     * Errors post nothing.
     */
    override fun onError(message: McMessage?, code: Int) {
    }
}
