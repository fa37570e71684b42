/*
 * Immutable-by-default value holder where callers must give roomId and streamId, while the other
 * four fields have defaults.
 */
package com.valsafen.network.business.entity.liveroom

data class EnterRoomCheckInfo(
    val roomId: Int,
    var boolMyRoom: Boolean = false,
    val switchBackgroundTimeout: Long = 0,
    var isMaintain: Int? = 0,
    var streamId: String,
    var voiceVideoType: Int = 0,

)
