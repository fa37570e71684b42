/*
 * Holds optional extras carried with a message: badge, frame and fan-tag images, text styling,
 * gift receiver and sender details, an @-mentioned user, a translation, and visitor, manager and
 * anchor flags.
 */
package com.valsafen.network.business.entity.manager

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * Every parameter has a default, so an empty instance can be built; var fields stay mutable.
 * isOnSeat starts as false but may also be null.
 */
data class MessageExtra(

    /// 财富等级徽章
    var wealthLevelUrl: String? = null,

    val vipLevelUrl: String? = null,
    val textColor: String? = null,
    val bubbleBox: String? = null,
    val labelList: List<String>? = null,

    // 头像框
    var headFrameUrl: String? = null,

    /// 是否管理员
    var isManager: Boolean = false,

    // 粉丝牌图标
    var fansTagUrl: String? = null,

    // 粉丝牌背景图
    var fansTagBgUrl: String? = null,

    // 粉丝名称
    var fansClubName: String? = null,

    /// 消息类型：默认为0
    var messageType: Int = 0,

    /// @ 的用户信息
    var atUserInfo: PersonalATEvent? = null,

    // 贡献榜图标
    var imgContributeTopIcon: String? = null,

    val giftTopUser: String? = null,

    /// 接收礼物的用户名
    var receiveUserName: String? = null,
    var receiveUserId: Int? = null,

    /// 发送礼物的类型
    var sendGiftType: Int? = null,

    var isOnSeat: Boolean? = false,

    /** 翻译后的文本 */
    var translateMessage: String? = null,

    /**
     * 游客标记
     * */
    var tourist: Int = 0,

    /**
     *
     * 盲盒侠信息
     *
     * */
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null,

    var isAnchor: Boolean = false,
)
