/*
 * Room message with a room's seatHideList, stored as strings, for a room whose id is also a
 * string.
 */
package com.valsafen.liveroom.entity

data class SeatsEditResultMessage(
    val seatHideList: List<String>,
    val roomId: String
): BaseRoomMessage()
