/*
 * Extends BaseMicEvent with mute details set field by field; role defaults to 2, others to zero,
 * false or empty.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.mic.BaseMicEvent

class MicMuteEvent : BaseMicEvent() {
    var seatNum = 0
    var isAnchor = false //静音对象是否为主播
    var operateUid = 0 //操作人uid
    var isMute = false
    var streamId = ""
    var nickName = ""
    var role = 2//操作人身份
}
