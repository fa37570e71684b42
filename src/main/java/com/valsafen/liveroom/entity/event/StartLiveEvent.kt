package com.valsafen.liveroom.entity.event

/**
 * @param liveType 直播类型
 * @param themeType 主题类型
 */
data class StartLiveEvent(
    val liveType: Int, val themeType: String, val micStyleId: Int = 0
)
