package com.valsafen.liveroom.entity.event

/**
 * 用户主动上麦事件
 */
data class InitiativeMicEvent(
    val type: Int,
    val id: Int,
    val streamId: String)
