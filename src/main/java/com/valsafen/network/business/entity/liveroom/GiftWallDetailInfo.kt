/*
 * Groups two counts with a mutable list of GiftWallUserInfo send details and one current entry.
 */
package com.valsafen.network.business.entity.liveroom

data class GiftWallDetailInfo(
    var receiveNum: Int = 0,
    var setNum: Int = 0,
    var sendDetails: MutableList<GiftWallUserInfo>,
    var currentDetails: GiftWallUserInfo,
)
