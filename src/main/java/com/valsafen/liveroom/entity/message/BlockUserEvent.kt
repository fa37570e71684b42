package com.valsafen.liveroom.entity.message

//通知
data class BlockUserEvent(
    val targetUid: Int,
    val targetNickName: String,
    val role:Int,
    val nickName: String,
    val title:String
): BaseNoticeMessage()
