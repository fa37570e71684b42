/*
 * Open base class that gives subclasses a mutable messageId, which defaults to zero.
 */
package com.valsafen.liveroom.entity.event

open class BaseRoomMessage(){
    var messageId : Int = 0
}
