/*
 * Pairs an Int count with a nullable LiveContributeUserInfo list, defaulting to 0 and null.
 */
package com.valsafen.network.business.entity.liveroom

data class LiveContributeUserBase(
    var num: Int = 0,
    var liveUserList: List<LiveContributeUserInfo>? = null
)
