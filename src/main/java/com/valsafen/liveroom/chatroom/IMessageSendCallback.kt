/*
 * Reports the outcome of one chat send as an McMessage, with an integer error code on failure.
 */
package com.valsafen.liveroom.chatroom

import com.valsafen.network.business.entity.manager.McMessage

interface IMessageSendCallback {

    /**
     * 成功
     */
    fun onSuccess(message: McMessage)

    /**
     * 失败
     */
    fun onError(message: McMessage, errorCode: Int)
}
