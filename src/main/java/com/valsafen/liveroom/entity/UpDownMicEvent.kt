/*
 * Immutable event pairing a seat id with an integer type code.
 */
package com.valsafen.liveroom.entity

data class UpDownMicEvent(
    val seatId: Int,
    val type: Int
)
