package com.valsafen.network.business.entity.main

/**
 * 红蓝PK的队员信息
 */
class RedAndBuleList {
    /**
     * All fields are mutable and default to 0 or null, so an unset member reads uid 0 with no
     * URLs.
     */
    var audienceNum: Int = 0 // 观众人数
    var uid: Int = 0 // 队员的用户ID
    var nickName: String? = null // 队员昵称
    var avatar: String? = null // 队员头像URL
    var title: String? = null // 标题
    var heatNum: Int = 0 // 队员热度值
    var nationFlag: String? = null // 国旗URL
    var background: String? = null // 背景图片URL
    var seatId: Int = 0 // 队员占用麦位ID
    var battleType: Int = 0 // PK方式 ID
    var teamSide: Int = 0 // 所属队伍
    var streamId: String? = null // 流ID
    var zegoToken: String? = null // zego Token
    var zegoPlayCdnUrl: String? = null // 播放CDN地址
    var roomId: Int = 0
    var pkInfoId: Int = 0 // pk次id
}
