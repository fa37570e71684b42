package com.valsafen.network.business.entity.liveroom

/**
 * Gift item data
 */
data class GiftItemVo(
    val giftId: Int = 0,
    val giftName: String = "",
    val giftIcon: String = "",
    val price: Int = 0,
    val unlockStatus: Boolean = false,
    val unlockCount: Int = 0,
    val targetCount: Int = 0,
    val sponsorUid: Int? = null,
    val sponsorAvatar: String? = null,
    val sponsorNickname: String? = null
)
