/*
 * Payload for onSendMessage; errorCode defaults to null and is mutable.
 */
package com.valsafen.im.service

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

data class SendEvent(
    val message: Message,
    var errorCode: RongIMClient.ErrorCode? = null,
)
