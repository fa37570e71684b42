/*
 * Mutable record of two flags, a timestamp and four nullable nested parts; every property has a
 * default, so it can be built without arguments.
 */
package com.valsafen.network.business.entity.mine

data class CPDetailInfo(
    var favorite: Boolean = false,
    var unlock: Boolean = false,
    var addTime: Long = 0L,
    var selfInfo: CPUserInfo? = null,
    var halfInfo: CPUserInfo? = null,
    var bothSidesCpInfo: CPBothSidesCPInfo? = null,
    var relevantPriceInfo: RelevantPriceInfo? = null,
)
