package com.valsafen.network.business.entity.liveroom

/**
 * 活动信息
 */
data class LiveActivity(
    val activityIcon: String,
    val activityUrl: String,
    val sort: Int,
)
