/*
 * Mutable BaseMicEvent subclass whose fields all start at 0 or empty, where muteType 1 means muted
 * and 0 means unmuted.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.mic.BaseMicEvent

/**
 * PK麦克风状态变化
 */
class PKMicMuteEvent : BaseMicEvent() {
    var anchorUid = 0
    var muteType = 0 // 0 取消禁麦 1 禁麦
    var muteUid = 0
    var anchorNickName = ""
    var anchorAvatar=""
}
