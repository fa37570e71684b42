package com.valsafen.network.business.entity.liveroom

/**
 * @description 房间编辑页面下的相关配置信息
 */
data class RoomEditInfo(
    /**
     * 房间编辑页面下的背景
     */
    val background:String = "",
)
