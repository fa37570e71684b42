package com.valsafen.network.business.entity.liveroom

/**
 * @Description 房间免费礼物相关信息
 */
data class RoomFreeGiftInfo(
    /**
     * 免费礼物限制
     */
    val boolFreeGiftLimit: Boolean = false,
)
