package com.valsafen.liveroom.entity.event

/**
 *  主播邀请某人连麦
 */
data class HostInviteUserLianMaiEvent(val uid: Int)
