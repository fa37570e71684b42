package com.valsafen.liveroom.entity.event

/**
 * 退出直播间
 */
class LeaveRoomEvent {
}
