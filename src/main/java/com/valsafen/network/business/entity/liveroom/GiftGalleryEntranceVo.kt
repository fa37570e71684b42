package com.valsafen.network.business.entity.liveroom

/**
 * 礼物画册入口信息（全量礼物已解锁/总礼物数量）
 */
data class GiftGalleryEntranceVo(
    val unlockedCount: Int = 0,
    val totalCount: Int = 0,
    var show: Boolean? = false,
)
