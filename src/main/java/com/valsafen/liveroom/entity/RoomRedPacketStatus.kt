/*
 * Room message giving a red packet's status in a room; only the status can change after creation.
 */
package com.valsafen.liveroom.entity

data class RoomRedPacketStatus(
    val redPacketId: Int,
    val roomId: Int,
    var status: Int
) : BaseRoomMessage()
