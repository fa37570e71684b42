/*
 * Extends User with live-room state: seat, role, mic flags and badge or tag image fields, all
 * mutable with defaults.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.network.business.entity.User

/**
 * 直播房中的用户
 */
class LiveRoomUser : User() {
    /**
     * 坐席ID
     */
    var seatId = 0

    /**
     * Score, silent and the nullable string fields stay null until set, so callers must handle
     * null.
     */
    var score: Double? = null

    var role = 0
    var manager = 0
    var micStatus = 0
    var vipLevel: String? = null
    var labelList: List<String>? = null
    var levelIcon: String? = null
    var wealthTagUrl: String? = null
    var charmTagUrl: String? = null
    var vehicleCoverImage: String? = null

    /**
     * 是否在麦上
     */
    var onMic = 0

    var silent: Int? = null
    var mic = false
}
