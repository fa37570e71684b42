package com.valsafen.network.business.entity.liveroom

/**
 * @description：在线用户
 */

data class PKOnlineUser(
    // 用户id
    val uid : Int,
    // 昵称
    val nickName : String,
    // 国家标识符缩写
    val nationFlag: String,
    // 头像
    val avatar: String,
    // 该用户所在房间的房间id
    val roomId : Int,
    // 魅力值等级标签
    val charmTagUrl: String,
    // 是否已加入
    val boolJoined : Boolean,
    // 是否在邀请中
    val boolInviting : Boolean,

    val streamId: String,
)
