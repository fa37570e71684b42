/*
 * Describes another user in a relation list, with live-room details and tags.
 */
package com.valsafen.network.business.entity.mine

/**
 * isFollow and selected are var, so they can change on an existing instance; selected defaults to
 * false.
 */
data class UserRelationInfo(
    val wealthTagUrl: String?,
    val charmTagUrl: String?,
    val dateline: Long,
    val onLive: Int,
    val gender: Int,
    val uid: Int,
    val nickName: String,
    val avatar: String,
    val nationPic: String?, //国旗图片
    var isFollow: Int,//关注状态
    val roomId: Int,
    val streamId: String,
    val roomType: Int,
    val isFans: Int?, //是否是粉丝
    val headFrameUrl: String?, //头像框URL
    val vipLevel: String?, //vip等级
    val labelList: List<String>?, //标签
    var selected: Boolean = false, // 用户选择【判断】状态
    var voiceVideoType: Int
)
