/*
 * Describes one user's red-packet claim. redPacketDetails holds the individual claim records, and
 * mysteryManSimpleInfo is optional, defaulting to null when not supplied.
 */
package com.valsafen.network.business.entity.liveroom

import com.valsafen.common.model.MysteryManSimpleInfo

data class RedPkgDetailInfo (

    var avatar: String,//头像
    var nickName: String, //昵称
    var uid: String, //用户ID
    var numDetail: String, //具体领取的小红包个数
    var airDropNum: String, //空投余额积分
    var pay: String, //工资状态（非0则代表工资发放增长）
    var highLevel: Boolean, //红包是否最佳（最佳true 否则 false），红包领取多寡对比
    var redPacketDetails:List<RedPkgDetailRecordInfo>,
    var mysteryManSimpleInfo: MysteryManSimpleInfo? = null
)
