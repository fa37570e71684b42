/*
 * A lucky-gift flag, an integer prize and a multiplier kept as text.
 */
package com.valsafen.network.business.entity.gift

import androidx.annotation.Keep

@Keep
data class LuckyGiftRewardInfo(
    val isLuckyGift: Boolean,
    val prize: Int,
    val multiplier: String
)
