package com.valsafen.liveroom.entity.event

/**
 * @param isInviteUser 用于判断是否已经邀请用户
 */
data class InvitePkEvent(val isInviteUser: Boolean)
