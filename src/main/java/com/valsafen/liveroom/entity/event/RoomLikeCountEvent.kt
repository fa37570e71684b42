package com.valsafen.liveroom.entity.event

/**
 * 房间点赞
 */
data class RoomLikeCountEvent(
    val roomId: Int,
    val likeNum: Int
) {

}
