/*
 * Immutable BaseEvent carrying a room's PK number and its list of PkContributor entries.
 */
package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent
import com.valsafen.network.business.entity.liveroom.PkContributor

data class PKValueEvent(
    val pkNum: Int,
    val roomId: Int,
    val topList: List<PkContributor>
):BaseEvent()
