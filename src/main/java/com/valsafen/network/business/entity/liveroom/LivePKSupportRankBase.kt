/*
 * Joins two anchors' PK support info with an optional user list, null by default.
 */
package com.valsafen.network.business.entity.liveroom

data class LivePKSupportRankBase(
    var roomAnchorInfo: LivePkSupportRankAnchorInfo,
    var participantAnchorInfo: LivePkSupportRankAnchorInfo,
    var list: List<LivePKSupportRankUserInfo>? = null
)
