package com.valsafen.liveroom.entity.event

/**
 * 关注一个用户
 */
data class FollowEvent(
    val uid: Int,
    val isFollow: Boolean
)
