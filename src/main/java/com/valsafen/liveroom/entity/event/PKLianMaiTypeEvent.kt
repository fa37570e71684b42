/*
 * Extends BaseMicEvent with one mutable roomUid that starts at 0.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.mic.BaseMicEvent

class PKLianMaiTypeEvent : BaseMicEvent() {
    var roomUid:Int = 0
}
