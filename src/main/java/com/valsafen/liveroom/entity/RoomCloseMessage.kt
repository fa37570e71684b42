/*
 * A BaseRoomMessage holding only a room id, which defines data-class equality.
 */
package com.valsafen.liveroom.entity

data class RoomCloseMessage(val roomId: Int) : BaseRoomMessage()
