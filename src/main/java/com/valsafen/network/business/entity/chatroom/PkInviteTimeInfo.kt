/*
 * One duration option with a type. check is mutable, so its selection can change in place.
 */
package com.valsafen.network.business.entity.chatroom

data class PkInviteTimeInfo(
    val duration : Int,
    var check : Boolean,
    val type : Int
)
