/*
 * Singleton holding live-room active and closed flags plus the current room info, shared across
 * callers.
 */
package com.valsafen.liveroom.manager

import com.valsafen.network.business.entity.liveroom.RoomInfo

object LiveRoomState {
    var roomActive: Boolean = false

    var roomClosed: Boolean = false

    /**
     * 当前房间信息
     * */
    var currentRoom: RoomInfo? = null

    /**
     * Clears only the two flags; currentRoom is left untouched.
     */
    fun reset() {
        roomActive = false
        roomClosed = false
    }
}
