/*
 * Event payload naming a target user, status and role.
 */
package com.valsafen.liveroom.entity.message

/**
 * Data-class equality covers only these constructor fields, not BaseNoticeMessage state.
 */
data class DisableSendMsgEvent(
    val targetUid:Int,
    val targetNickName:String,
    val status:Int,
    val role:Int,
    val nickName:String
): BaseNoticeMessage()
