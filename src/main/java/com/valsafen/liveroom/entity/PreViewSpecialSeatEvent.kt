package com.valsafen.liveroom.entity

/**
 * Both fields are mutable and take part in equals and hashCode.
 */
data class PreViewSpecialSeatEvent(
    var status: Int, //开关：1开 0关
    var seatType: Int //1男 2女
)
