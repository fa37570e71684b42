/*
 * Room message with optional icon, name and announcement; each is null when not given.
 */
package com.valsafen.liveroom.entity

data class RoomInfoChangeMessage(
    val roomIcon:String? = null,
    val roomName:String? = null,
    val roomAnnouncement:String? = null
) : BaseRoomMessage()
