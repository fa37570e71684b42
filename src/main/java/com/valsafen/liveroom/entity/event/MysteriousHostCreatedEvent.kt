package com.valsafen.liveroom.entity.event

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * 神秘人开播成功
 */
data class MysteriousHostCreatedEvent(
    var mysteryInfo: MysteryManSimpleInfo? = null,
    var roomId: Int = 0,
    var liveCover: String = ""
)
