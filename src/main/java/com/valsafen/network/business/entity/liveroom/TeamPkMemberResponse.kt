/*
 * Wraps the list of pk teams, each with its members.
 */
package com.valsafen.network.business.entity.liveroom

data class TeamPkMemberResponse(
    val pkTeamInfoList:List<TeamModel> )
