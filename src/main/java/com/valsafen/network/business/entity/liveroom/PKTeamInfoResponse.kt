package com.valsafen.network.business.entity.liveroom

/**
 * @description：房间双方队伍信息
 */

data class PKTeamInfoResponse(
    val pkTeamInfoList : List<PKTeamInfo>,
    val roomId : Int,
)
