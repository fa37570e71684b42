package com.valsafen.liveroom.entity.event

/**
 * 房间编辑
 */
data class RoomEditEvent(
    val roomId: Int,
    val title: String,
    val background: String,
    val labelId: Int
) {

}
