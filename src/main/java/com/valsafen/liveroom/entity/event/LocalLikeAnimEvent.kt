package com.valsafen.liveroom.entity.event

/**
 * [count] 动画展示次数（次数 + N）
 *
 * 本地点赞动画播放事件
 */
data class LocalLikeAnimEvent(val count: Int)
