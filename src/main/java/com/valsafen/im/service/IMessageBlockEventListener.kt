/*
 * Listener for RongCloud blocked messages; the info argument is nullable.
 */
package com.valsafen.im.service

import io.rong.imlib.model.BlockedMessageInfo

interface IMessageBlockEventListener {
    /**
     * 消息被拦截
     */
    fun onMessageBlock(info: BlockedMessageInfo?)
}
