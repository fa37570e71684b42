package com.valsafen.network.business.entity.chatroom

/**
 * A music list's item count, posted on the event bus: type 0 = play list, 1 = listened list.
 */
data class MusicListCountInfo(
    val total: Int,
    val type: Int
)
