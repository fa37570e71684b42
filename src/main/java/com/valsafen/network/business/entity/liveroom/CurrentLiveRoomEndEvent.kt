package com.valsafen.network.business.entity.liveroom

/**
 * 直播结束
 */
class CurrentLiveRoomEndEvent(var roomId: Int)
