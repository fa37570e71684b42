/*
 * Holds one room gift record: the gift's media and counts, sender and receiver display data,
 * lucky, top and interactive flags, group-send targets and optional masked identities.
 */
package com.valsafen.common.model

/**
 * As a data class, its equals, hashCode, copy and toString cover every constructor property. The
 * var fields can be reassigned after construction. Defaulted ones, such as stickerDuration 3,
 * false flags and null lists or mystery info, may be left out by callers that use named arguments.
 */
data class RoomGiftEvent(
    val giftName: String,
    var giftImage: String,
    val giftNum: Int,
    val heatNum: Int,
    var senderNickName: String,
    val senderLevelIcon: String,
    var senderAvatar: String,
    var receiverAvatar: String,
    val soundPath: String,//语音url
    val giftType: Int,
    var giftPath: String?,//多媒体url
    val vipLevelPic: String?,//vip等级
    val svgaConfig: String?,//多媒体配置
    var messageId: Int,//该条消息id
    var roomId: String,//房间id
    var uid: Int, // 发送者id
    val boolLuckyGift: Boolean, //是否lucky礼物
    val luckyGiftReward: Int = 0, //送出的礼物中奖
    val folderName: String?, // 存放帧动画的路径
    val zipUrl: String?,
    val targetUid: Int,
    var targetNickName: String,
    val stickerDuration: Int = 3,
    var type: Int = 0,
    var topGift: Boolean = false, // 榜一/topgift
    var luckyGift: Boolean = false, // 幸运礼物
    var topNickName: String,
    var sendGiftType: Int = 0,
    var interactiveGift: Boolean = false,
    var targetUidList: List<Int>? = null, //群发id
    var targetNameList: List<InterActiveUserInfo>? = null, //群发name
    var singleGiftNum: Int,
    var senderMysteryInfo: MysteryManSimpleInfo? = null, //发送者蒙面信息
    var receiverMysteryInfo: MysteryManSimpleInfo? = null //接收者蒙面信息
)
