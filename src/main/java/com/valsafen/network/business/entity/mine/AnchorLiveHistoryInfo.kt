/*
 * Describes one past live session, with duration as text and startTime as a Long.
 */
package com.valsafen.network.business.entity.mine

data class AnchorLiveHistoryInfo(
    val title: String,
    val avatar: String,
    val duration: String,
    val goldCoinNum: Int,
    val diamondNum: Int,
    val startTime: Long
)
