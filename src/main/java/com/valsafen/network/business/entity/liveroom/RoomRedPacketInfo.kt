package com.valsafen.network.business.entity.liveroom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 房间红包信息
 */
@Parcelize
data class RoomRedPacketInfo(
    /**
     * 红包id
     */
    var redPacketId: Int,
    /**
     * 剩余时间
     */
    var timeRemaining: Long,
    /**
     * 是否高级
     */
    var highLevel: Boolean
):Parcelable
