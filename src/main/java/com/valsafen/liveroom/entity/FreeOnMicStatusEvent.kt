package com.valsafen.liveroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 */
@Parcelize
data class FreeOnMicStatusEvent(var roomId: Int, var freeOnMic: Int, var messageId: Int = 0) : Parcelable
