/*
 * Mic event adding seat, stream and push-address fields; seatNum stays -1 until set.
 */
package com.valsafen.im.service.event.mic

class MeGoMicEvent : BaseMicEvent() {
    var id = 0
    var seatNum = -1//麦位编号
    var streamId = ""//流id
    var linkType = 0
    var zegoPushCdnUrl = ""//联麦推流地址
}
