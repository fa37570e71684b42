package com.valsafen.network.business.entity.mine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * 预告信息
 *
 */
@Parcelize
data class LivePreviewInfo(
    val id: Int = 0,
    val startTime: Long,
    val content: String,
    val mine: Boolean,
    var reserved: Boolean,
    val reserveNum: Int,
    val onLive: Int,
    val roomId: Int? = null,
    val streamId: String,
    val roomType: Int,
    var enableScheduleNotice: Int,
    val targetNickName: String,
    var scheduleStatus: Int
) : Parcelable
