package com.valsafen.message.chat.receive

import com.valsafen.im.service.event.UpdateUserRelationEvent
import io.rong.imlib.model.Message
import zi.c_2

class UserRelationHandler : MessageHandler {

    companion object

    /**
     * Ignores the message body and only posts UpdateUserRelationEvent(false) via c_2; always
     * returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        c_2.d().m(UpdateUserRelationEvent(false))
        return false
    }
}
