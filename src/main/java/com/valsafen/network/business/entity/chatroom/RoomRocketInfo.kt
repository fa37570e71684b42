/*
 * Room rocket state with fuel counts, an optional contributor and a prize list; fuel and
 * checked/current flags stay mutable.
 */
package com.valsafen.network.business.entity.chatroom

data class RoomRocketInfo(
    val bombType: String,
    var maxFuel: Int,
    var currentFuel: Int,
    val distanceLaunchFuel: Int,
    val hasLaunched: Boolean,
    val contributorsInfo: RocketContributorsInfo?,
    val bombPrizeList: List<RocketReward>,
    var checked: Boolean,
    var current: Boolean
    )
