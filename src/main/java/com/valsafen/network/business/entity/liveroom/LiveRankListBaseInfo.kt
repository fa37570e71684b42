/*
 * Requires the current user's entry; the rank list may be null, its default.
 */
package com.valsafen.network.business.entity.liveroom

data class LiveRankListBaseInfo(
    var currentUser: LiveRankListInfo,
    var rankUserInfos: List<LiveRankListInfo>? = null
)
