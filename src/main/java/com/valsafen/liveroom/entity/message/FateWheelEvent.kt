/*
 * Holds one fate wheel room message; only messageId can be reassigned.
 */
package com.valsafen.liveroom.entity.message

data class FateWheelEvent(
    var messageId: Int,
    val roomId: String,
    val type: String,
    val nickName: String,
    val textColor: String
)
