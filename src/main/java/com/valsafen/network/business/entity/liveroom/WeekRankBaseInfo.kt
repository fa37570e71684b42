/*
 * Groups weekly rank data: WeekRankInfo prize ranges, a rank count kept as a String, and this
 * week's total.
 */
package com.valsafen.network.business.entity.liveroom

import java.util.ArrayList

data class WeekRankBaseInfo(
    //水友每周冲榜奖励范围
    var prizeIntervalList: ArrayList<WeekRankInfo>,
    //当前主播打榜数量
    var weekWaterRankNum: String,
    //当前房间主播的本周累计水流
    var currentWeekWaterTotal: Int
) {
}
