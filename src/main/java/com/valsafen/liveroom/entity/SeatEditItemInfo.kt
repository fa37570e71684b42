/*
 * Pairs a fixed seat id with a seat status that can be changed in place.
 */
package com.valsafen.liveroom.entity

data class SeatEditItemInfo(
    val seatId:Int,
    var seatStatus:Int
)
