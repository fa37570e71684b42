/*
 * Describes one gift sent in a live room, bundling the gift's visuals, sender and receiver display
 * data, lucky-gift results and sticker assets.
 */
package com.lib.live.model

/**
 * Only stickerDuration (3) and type (0) have defaults. messageId, roomId, uid and type are var, so
 * they can be reassigned after construction.
 */
data class RoomGiftEvent(
    val giftName: String,  // 礼物名称
    val giftImage: String,  // 礼物图片
    val giftNum: Int,   // 礼物个数
    val heatNum: Int, // 热度值
    val senderNickName: String,
    val senderLevelIcon: String,
    val senderAvatar: String,
    val receiverAvatar: String,
    val soundPath: String,
    val giftType: Int,
    val giftPath: String?,
    val vipLevelPic: String?,   //用户vip等级icon
    val svgaConfig: String?,
    var messageId: Int,             // 消息id
    var roomId: String,             // 房间id
    var uid: Int,                   // 用户id
    val boolLuckyGift: Boolean,     // 是否为幸运礼物
    val luckyGiftReward: Int,       // 幸运礼物收益
    val folderName: String?,        // 贴纸文件夹名称
    val zipUrl: String?,            // 贴纸文件路径
    val targetUid: Int,               //接收礼物用户id
    val stickerDuration: Int = 3,      //当礼物为贴纸时 显示贴纸的时长

    var type: Int = 0               // 类型
)
