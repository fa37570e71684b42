/*
 * Both fields have defaults: list is null and pkResultType is zero.
 */
package com.valsafen.network.business.entity.liveroom

data class LivePkSupportRankAnchorInfo(
    var list: List<LivePKSupportRankUserInfo>? = null,

    var pkResultType: Int = 0,
)
