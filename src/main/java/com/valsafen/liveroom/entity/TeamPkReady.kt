package com.valsafen.liveroom.entity

/**
 * 准备Pk
 */
data class TeamPkReady(
    val pkDurationSeconds: Int,
    val teamId: Int,
    val boolStartPk: Boolean
)
