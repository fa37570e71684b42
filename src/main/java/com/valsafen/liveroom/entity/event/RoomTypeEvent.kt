package com.valsafen.liveroom.entity.event

/**
 * 房间类型
 */
data class RoomTypeEvent(
    val type: Int
) {

}
