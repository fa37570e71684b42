package com.valsafen.liveroom.entity.message

// 直播结束消息
data class LiveFinishEvent(
    val roomId: Int,
    val anchorUid: Int,
    val anchorNickName: String?,
    val anchorAvatar: String?,
    val background: String,
    val audienceNum: Int,
    var isFollow: Boolean,
)
