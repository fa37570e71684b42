package com.valsafen.liveroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 搭麦、邀请上麦
 */
@Parcelize
data class SpecialSeatEditEvent(var roomId: Int, var seatType: Int, var uid: Int, var status: Int, var messageId:Int = 0,var targetUid:Int? = null):Parcelable
