/*
 * Holds one user's red packet history: the diamond and gold totals and the detail records behind
 * them.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

/**
 * The totals are strings, so arithmetic on them needs parsing first; only mysteryManSimpleInfo has
 * a default, which is null.
 */
data class RedPkgHistoryRecordInfo(
    /**
     * 用户头像
     */
    var avatar: String,
    /**
     * 用户昵称
     */
    var nickName: String,
    /**
     * 用户ID
     */
    var uid: String,
    /**
     * 用户总获得的钻石
     */
    var sumDiamond: String,
    /**
     * 用户总获得的金币
     */
    var sumGold: String,
    /**
     * 红包记录明细列表
     */
    var redPacketRecordDetails: MutableList<RedPkgDetailRecordInfo>,
    /**
     * 神秘人
     */
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
)
