/*
 * Posts a new UpdateUserRelationEvent on the default EventBus for every message received, ignoring
 * its content, and always returns false.
 */
package com.valsafen.message.chat.receive

import com.valsafen.im.service.event.UpdateUserRelationEvent
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus

internal class UserRelationMessageHandler: MessageFilter {
    override fun accept(message: Message): Boolean {
        EventBus.getDefault().post(UpdateUserRelationEvent())
        return false
    }

    companion object
}
