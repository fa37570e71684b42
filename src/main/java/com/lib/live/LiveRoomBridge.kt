/*
 * Room entry and exit by roomId, each reporting through an optional RoomCallback, plus one message
 * listener.
 */
package com.lib.live

import callback.RoomCallback

/**
 * 直播间桥接接口，定义进入/离开房间以及消息分发能力。
 */
interface LiveRoomBridge {
    fun setMessageListener(listener: McMessageListener)
    fun enterRoom(roomId: String, callback: RoomCallback?)
    fun leaveRoom(roomId: String, callback: RoomCallback?)
}
