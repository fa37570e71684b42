package com.valsafen.message.chat.receive

import com.valsafen.im.service.event.UpdateUserRelationEvent
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus

class UserRelationHandler : MessageHandler {

    companion object {}

    /**
     * Ignores the message body and only posts UpdateUserRelationEvent(false) via EventBus; always
     * returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        EventBus.getDefault().post(UpdateUserRelationEvent(false))
        return false
    }
}
