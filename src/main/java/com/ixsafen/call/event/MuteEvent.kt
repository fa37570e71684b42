/*
 * Holds a room, a stream, the operating user and a status for a mute change; only type can be
 * reassigned.
 */
package com.ixsafen.call.event

data class MuteEvent(
    var type: Int,
    val status: Int,
    val operateUid: Int,
    val chatRoomId: String,
    val streamId: String
)
