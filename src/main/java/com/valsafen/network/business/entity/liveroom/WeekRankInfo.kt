/*
 * Describes one prize range by an icon and Long min and max bounds.
 */
package com.valsafen.network.business.entity.liveroom

data class WeekRankInfo(
    var icon: String,
    //最大水流密度
    var max: Long,
    //最小水流密度
    var min: Long
) {
}
