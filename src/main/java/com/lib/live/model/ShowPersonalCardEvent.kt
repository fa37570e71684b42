/*
 * Event asking to show a user's personal card, with optional room and mystery-person flags.
 */
package com.lib.live.model

data class ShowPersonalCardEvent(
    val uid: Int,
    var targetRoomId: Int? = 0,
    var isMysteryPerson: Boolean = false,   // 是否是神秘人
    var notShowMysteryPerson: Int = 0   // 是否不显示神秘人
)
