package com.valsafen.liveroom.entity

//房间内单个麦位状态变化
data class RoomSeatChangeUpdate(
    val roomId: String
):BaseRoomMessage()
