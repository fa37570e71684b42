/*
 * Wraps a list of ChatRoomMicSeat entries as one immutable event payload.
 */
package com.valsafen.liveroom.entity

import com.valsafen.network.business.entity.liveroom.ChatRoomMicSeat

data class MicUsersUpdateEvent(val micUsers: List<ChatRoomMicSeat>)
