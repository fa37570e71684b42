package com.valsafen.liveroom.entity.event

/**
 *  团队PK强制重置取消
 */
class ResetTeamPkEvent
