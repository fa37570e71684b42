/*
 * Holds the list of seat applications together with the caller's on-mic and applied flags.
 */
package com.valsafen.network.business.entity.liveroom

data class ChatRoomSeatApplyListInfoBase(
var applyInfoVoList: List<ChatRoomSeatApplyListInfo>,
var onMic: Boolean, // 是否上麦
var applied: Boolean
)
