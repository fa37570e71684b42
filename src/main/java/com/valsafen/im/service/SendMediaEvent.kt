/*
 * Payload for onSendMediaMessage; progress starts at 0, and errorCode starts null.
 */
package com.valsafen.im.service

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

data class SendMediaEvent(
    val message: Message,
    var progress: Int = 0,
    var errorCode: RongIMClient.ErrorCode? = null
)
