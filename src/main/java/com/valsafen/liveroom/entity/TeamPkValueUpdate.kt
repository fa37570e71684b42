/*
 * Immutable holder pairing team PK ids and counts with a list of top PkContributor entries.
 */
package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.liveroom.PkContributor

data class TeamPkValueUpdate(
    val teamId: Int,
    val teamPkId: Int,
    val teamPkNum: Int,
    val roomId: Int,
    val pkNum: Int,
    val boolTeamMember: Boolean,
    val topList: List<PkContributor>
)
