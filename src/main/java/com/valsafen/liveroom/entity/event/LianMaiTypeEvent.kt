/*
 * Extends BaseMicEvent with four mutable fields, defaulting to zero or empty.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.mic.BaseMicEvent

class LianMaiTypeEvent: BaseMicEvent() {
    var linkType = 0
    var roomUid = 0
    var seatNum = 0
    var streamId = ""
}
