package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent

/**
 * 点歌台使用状态
 */
data class SongStationUsedStatusEvent(
    val roomUid: Int,
    val roomId: Int,
    val enable: Boolean
) : BaseEvent() {

}
