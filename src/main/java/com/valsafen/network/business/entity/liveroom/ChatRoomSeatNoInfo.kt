/*
 * A parcelable pair of mic seat lists, ordinary and special; the special list may be absent and
 * defaults to null.
 */
package com.valsafen.network.business.entity.liveroom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomSeatNoInfo (
    val ordinarySeatNoInfoList: List<ChatRoomMicSeat>,// 普通麦位
    val specialSeatNoInfoList: List<ChatRoomMicSeat>? = null// 特殊麦位
) : Parcelable
