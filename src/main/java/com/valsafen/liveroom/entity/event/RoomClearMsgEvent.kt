package com.valsafen.liveroom.entity.event

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * 房间清屏
 */
data class RoomClearMsgEvent(
    val roomId: Int,
    val nickName: String,
    val role: Int,
    val uid: Int,
    var messageId: Int,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) {

}
