package com.valsafen.network.business.entity.liveroom

/**
 * Gift gallery panel data
 */
data class GiftGalleryPanelVo(
    // Owner name
    val ownerName: String = "",
    // Period end time
    val periodEndTime: Long = 0,
    // Countdown
    val countDown: Long = 0,
    // Unlocked count
    val unlockedCount: Int = 0,
    // Total count
    val totalCount: Int = 0,
    // Gift categories
    val giftCategories: List<GiftCategory> = emptyList()
)
