/*
 * Gives each notice message subclass mutable room, uid and message id fields, all starting at
 * zero.
 */
package com.valsafen.liveroom.entity.message

open class BaseNoticeMessage {
    var roomId: Int = 0
    var uid: Int = 0
    var messageId: Int = 0
}
