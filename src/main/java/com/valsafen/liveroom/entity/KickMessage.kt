package com.valsafen.liveroom.entity

/**
 * 文件名/包名：com.valsafen.liveroom.entity
 * 踢人消息
 *
 * @param operateUid   操作者id
 * @param operateUserIdentity   操作者的用户身份
 * @param targetUid    被踢者id
 * @param targetName   被踢者名字
 */
data class KickMessage(val targetUid: Int,
                       val targetName: String,
                       val type: Int,
                       val operateUid: Int,
                       val operateName: String,
                       val operateUserIdentity: Int) :
    BaseRoomMessage()
