/*
 * Open base class giving room messages an integer messageId, which defaults to 0.
 */
package com.valsafen.liveroom.entity

open class BaseRoomMessage {
    /**
     * 消息ID
     */
    var messageId: Int=0

}
