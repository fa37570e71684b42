/*
 * Carries roomUid, reqNum and roomId as an immutable BaseEvent payload.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent

data class SongStationUserWantRequestEvent(
    val roomUid: Int,
    val reqNum: Int,
    val roomId: Int
) : BaseEvent()
