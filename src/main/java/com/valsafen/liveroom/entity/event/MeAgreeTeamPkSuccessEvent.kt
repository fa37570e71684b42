package com.valsafen.liveroom.entity.event

/**
 * 同意团队PK成功
 * @param teamId 团队id
 */
data class MeAgreeTeamPkSuccessEvent(val teamId: Int)
