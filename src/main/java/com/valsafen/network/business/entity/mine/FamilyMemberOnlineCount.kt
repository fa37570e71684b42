/*
 * Wraps a single count, num, which defaults to zero when omitted.
 */
package com.valsafen.network.business.entity.mine

data class FamilyMemberOnlineCount(
    var num: Int = 0
)
