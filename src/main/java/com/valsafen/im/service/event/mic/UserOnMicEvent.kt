/*
 * Mutable holder for a user on a mic seat: stream, nickname, seat number, images, role, link type,
 * vote info and forced-mic flag, all set after construction.
 */
package com.valsafen.im.service.event.mic

import com.valsafen.common.model.MysteryManSimpleInfo

class UserOnMicEvent : BaseMicEvent() {
    // 流名称
    var streamId: String = ""
    var nickName: String = ""

    var seatNum: Int = 0
    var headFrame: String? = null
    var zegoPlayCdnUrl: String? = null

    // 角色
    var role: Int = 0

    // 连麦类型
    var linkType: Int = 0
    var avatar: String? = null
    var id : Int = 0
    var seatVoteInfoVo: SeatVoteInfoEvent? = null

    // 是否强制上麦
    var forceMic: Int = 0

    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
}
