package com.valsafen.network.business.entity.liveroom

/**
 * 直播间礼物墙
 *
 */
data class GiftWallInfo(
    /**
     * 本月剩余时间
     */
    var timeRemaining: Int = 0,
    /**
     * 本月徽章图标
     */
    var emblemIcon: String,
    /**
     * 点亮的徽章
     */
    var lightens: MutableList<GiftWallListInfo>,
    /**
     * 未点亮的徽章
     */
    var notLightens: MutableList<GiftWallListInfo>
)
