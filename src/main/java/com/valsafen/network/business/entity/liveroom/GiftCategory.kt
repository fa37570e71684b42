package com.valsafen.network.business.entity.liveroom

/**
 * 礼物分类
 */
data class GiftCategory(
    val type: Int = 0,
    val typeName: String = "",
    val unlockedCount: Int = 0,
    val totalCount: Int = 0,
    val gifts: List<GiftItemVo> = emptyList()
)
