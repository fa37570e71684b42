/*
 * Immutable payload naming a sender and their room, with one PKAttackInfo for each attack
 * direction.
 */
package com.valsafen.liveroom.entity.event

data class PKAttackEvent(
    val senderUid: Int,
    val senderNickName: String,
    val senderAvatar: String,
    val roomId: Int,
    val attackLeftToRight: PKAttackInfo,
    val attackRightToLeft: PKAttackInfo
)
