package com.valsafen.network.business.entity.dynamic

/**
 * 创建动态选择APP好友数据类
 */
data class DynamicFriendSelectBean(
    val wealthTagUrl: String?,
    val charmTagUrl: String?,
    val dateline: Long,
    val onLive: Int,
    val gender: Int,
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val nationPic: String?,
    var isFollow: Int,
    val roomId: Int,
    val streamId: String,
    val roomType: Int,
    val isFans: Int?,
    val headFrameUrl: String?,
    val vipLevel: String?,
    val labelList: List<String?>?,
    var selected: Boolean = false,
)
