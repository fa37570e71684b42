/*
 * Room message with a room's theme type; hostTakeController starts false and can be set later.
 */
package com.valsafen.liveroom.entity

data class RoomThemeChangeMessage(
    val themeType:String,
    val roomId:String,
    var hostTakeController:Boolean = false,//主持人接管麦位
) : BaseRoomMessage()
