/*
 * Data class carrying a manager change within a room.
 */
package com.valsafen.im.service.event

/**
 * Has no defaults, so all six values must be supplied.
 */
data class SetManagerEvent(
    val uid: Int,
    val targetUid: Int,
    val targetNickName: String,
    val roomId: Int,
    val status: Int,
    val seatNum: Int,
) : BaseEvent()
