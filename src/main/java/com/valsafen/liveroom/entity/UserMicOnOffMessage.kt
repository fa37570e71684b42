/*
 * Room message carrying a uid, a seat id and a boolean switch status.
 */
package com.valsafen.liveroom.entity

data class UserMicOnOffMessage(
    val uid: Int,
    val seatId: Int,
    val switchStatus: Boolean
) : BaseRoomMessage()
