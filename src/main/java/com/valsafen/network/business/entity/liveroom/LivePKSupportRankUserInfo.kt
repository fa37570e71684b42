/*
 * One ranked user's display data; only uid, diamondsNum and pkNum have defaults, all zero.
 */
package com.valsafen.network.business.entity.liveroom

data class LivePKSupportRankUserInfo(
    var nickName: String,
    var avatar: String,
    var uid: Int = 0,
    var diamondsNum: Int = 0,
    var pkNum: Int = 0,
    var vipPic: String,
    var wealthTagUrl: String,
    var labelList: List<String>
)
