package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * 直播间排行榜列表信息
 */
data class LiveRankListInfo(
    var uid: Int = 0,
    var avatar: String,
    var nickName: String,
    var gender: Int = 0,
    var diamondNum: Int,
    var num: String,
    var diffValue: String,
    var levelIcon: String,
    var wealthLevel: String,
    var vipLevel: String,
    var labelList: MutableList<String>,
    var tourist: Int = 0,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null,
)
