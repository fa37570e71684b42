/*
 * Base event carrying room, user and category ids, each zero by default.
 */
package com.valsafen.im.service.event.mic

import com.valsafen.im.service.event.BaseEvent

open class BaseMicEvent:BaseEvent(){
    var roomId = 0
    var uid = 0
    var category = 0
}
