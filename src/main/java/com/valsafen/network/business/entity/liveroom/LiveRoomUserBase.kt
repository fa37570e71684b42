package com.valsafen.network.business.entity.liveroom

/**
 * 直播间用户列表信息
 */
data class LiveRoomUserBase(
    var num: Int = 0,
    var liveUserList: MutableList<LiveRoomUser>,
)
