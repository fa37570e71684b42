package com.valsafen.liveroom.entity

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 *
 * @param mysteryManSimpleInfo  只要不是null 就是神秘人
 */
data class RoomRedPacketMessage(
    val sendUid:Int,//发送红包的用户id
    var sendAvatar:String,//发送红包的用户头像
    val sendNickName :String,//发送红包的用户昵称
    val exclusiveUid: Int,//专属红包用户id
    var exclusiveName:String,//专属红包名称
    val category: Int,//分类
    val money:String,//红包总金额
    val num:Int,//红包个数
    val highLevel:Boolean, //是否抢包排序高级
    val redPacketId:Int,//红包id
    val reminderTime: Long,//系统开奖提醒时间
    val roomId: Int,
    val mysteryManSimpleInfo : MysteryManSimpleInfo?,//只要不是null 就是神秘人
): BaseRoomMessage()
