/*
 * Room message carrying a user's uid, seat id, category and seat number.
 */
package com.valsafen.liveroom.entity

data class UserDownMicMessage(
    val uid: Int,
    val seatId: Int,
    val category: Int,
    val seatNum: Int
) : BaseRoomMessage()
