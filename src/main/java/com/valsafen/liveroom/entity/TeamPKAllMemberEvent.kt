package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.liveroom.PKTeamInfo

/**
 * 多人PK的所有组信息
 */
data class TeamPKAllMemberEvent(
        val lists: List<PKTeamInfo>,
        val roomId: Int
)
