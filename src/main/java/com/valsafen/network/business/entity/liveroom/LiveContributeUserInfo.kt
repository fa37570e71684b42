/*
 * Holds one user's fields as a data class; only the Int fields and mysteryManSimpleInfo have
 * defaults, so every String field and labelList must be passed.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * diamondNum, wealthLevel, boolFollow and vipLevel are typed String, so numeric or true/false use
 * needs parsing first.
 */
data class LiveContributeUserInfo(
    var uid: Int = 0,
    var nickName: String,
    var avatar: String,
    var gender: Int = 0,
    var diamondNum: String,
    var levelIcon: String,
    var wealthLevel: String,
    var boolFollow: String,
    var vipLevel: String,
    var micStatus: Int = 0,
    var manager: Int = 0,
    var onMic: Int = 0,
    var silent: Int = 0,
    var tourist: Int = 0,
    var vehicleCoverImage: String,
    var labelList: List<String>,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
) {



}
