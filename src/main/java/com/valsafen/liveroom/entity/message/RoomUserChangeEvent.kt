package com.valsafen.liveroom.entity.message

import com.valsafen.network.business.entity.User

// 房间人数变化
data class RoomUserChangeEvent(
    val userNum: Int,
    val topList: List<User>
) : BaseNoticeMessage()
