package com.valsafen.common.model

// 互动礼物
data class InterActiveGiftEvent(
    var roomId: Int,
    var uid: Int,
    var giftImage: String,
    val giftPath: String,
    val giftNum:Int,
    var sendGiftType: Int = 0,
    var targetUidList:List<Int>,//目标uid
    var targetNameList:List<InterActiveUserInfo>, //目标昵称
    var singleGiftNum: Int = 0   // 单个小礼物的数量
)
