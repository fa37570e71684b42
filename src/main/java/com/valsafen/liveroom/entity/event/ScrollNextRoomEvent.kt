package com.valsafen.liveroom.entity.event

/**
 * 切换下一个房间
 */
class ScrollNextRoomEvent {
}
