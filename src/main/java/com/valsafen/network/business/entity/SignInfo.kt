/*
 * Immutable record of one date's sign-in status and its optional, nullable reward list.
 */
package com.valsafen.network.business.entity

data class SignInfo(
    val dateId: Int,
    val signInStatus: Int,
    val rewardInfoList: List<SignReward>?,
)
