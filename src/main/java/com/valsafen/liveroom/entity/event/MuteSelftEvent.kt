package com.valsafen.liveroom.entity.event

/**
 * 作为主播，自己操作禁麦事件
 */
data class MuteSelftEvent(val roomId: Int, val mute: Boolean)
