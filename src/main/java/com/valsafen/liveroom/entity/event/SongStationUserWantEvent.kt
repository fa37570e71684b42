package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent

/**
 * 点歌台许愿
 */
data class SongStationUserWantEvent(
    val roomUid: Int,
    val reqNum: Int,
    val roomId: Int
) : BaseEvent() {
}
