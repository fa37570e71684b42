/*
 * Groups three avatar strings, one each for wealth, charm and live rankings.
 */
package com.valsafen.network.business.entity.main

data class RankTopAvatar(
    val wealthAvatar: String,
    val charmAvatar: String,
    val liveAvatar: String
)
