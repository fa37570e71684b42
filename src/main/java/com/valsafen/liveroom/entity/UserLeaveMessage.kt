/*
 * Room message with a user's uid and the chat room's total people count.
 */
package com.valsafen.liveroom.entity

data class UserLeaveMessage(
    val uid: Int,
    val chatRoomTotalPeople: Int
) : BaseRoomMessage()
