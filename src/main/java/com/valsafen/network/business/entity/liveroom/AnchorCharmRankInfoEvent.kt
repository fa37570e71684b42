/*
 * Pairs an integer uid and status with a diamond amount held as a String.
 */
package com.valsafen.network.business.entity.liveroom

import androidx.annotation.Keep

@Keep
data class AnchorCharmRankInfoEvent(
    val uid: Int,
    val status: Int,
    val diamondNum: String
)
