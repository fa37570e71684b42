package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent

/**
 * 房间点赞满了
 */
data class RoomLikeFullEvent(
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val roomId: Int
): BaseEvent() {

}
