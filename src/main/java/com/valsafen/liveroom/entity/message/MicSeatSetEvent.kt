package com.valsafen.liveroom.entity.message

/**
 * 麦位设置通知
 * */
data class MicSeatSetEvent(
    val micSeatOn: Int
)
