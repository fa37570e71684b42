/*
 * Immutable record of one member: captain flag, uid, nickname and avatar.
 */
package com.valsafen.network.business.entity.liveroom

data class MemberModel(
    val boolCaptain: Boolean,
    val uid: Int,
    val nickName: String,
    val avatar: String,
)
