/*
 * Immutable holder pairing a PKTeamInfo list with an integer pkResultTime, both fixed at
 * construction.
 */
package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.liveroom.PKTeamInfo

data class PKResultResponse(
    val pkTeamInfoList: List<PKTeamInfo>,
    val pkResultTime: Int  //结果展示时间
)
