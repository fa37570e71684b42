/*
 * Holds mutable mic mute details set after construction, starting unmuted with role 2.
 */
package com.valsafen.im.service.model

import com.valsafen.im.service.event.mic.BaseMicEvent

class MicMuteInfo : BaseMicEvent() {
    var isMute = false
    var operateUid=0
    var seatNum =0
    var streamId=""
    var role = 2
}
