package com.valsafen.liveroom.entity.event

import com.valsafen.im.service.event.BaseEvent

/**
 * 开始PK
 */


data class PKStartEvent(
    val roomId:Int,
    val anchorUid:Int,
    val pkDurationSeconds: Int,//PK时长
    val winFolderName: String?,
    val winZipUrl: String?,
    val loseFolderName: String?,
    val loseZipUrl: String?,
    val startTime:Long = 0L,
    val pkInviteId:Int = 0,
):BaseEvent()
