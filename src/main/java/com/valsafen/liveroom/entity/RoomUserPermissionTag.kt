/*
 * Mutable id, title and Int icon; unlike its neighbours it does not extend BaseRoomMessage.
 */
package com.valsafen.liveroom.entity

data class RoomUserPermissionTag(
    var id:Int,
    var title:String,
    var icon:Int
)
