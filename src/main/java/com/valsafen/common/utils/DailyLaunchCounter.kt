/*
 * Counts app launches per calendar day in SpUtils.default, keyed by a local yyyy-MM-dd date
 * string.
 */
package com.valsafen.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyLaunchCounter {

    /**
     * 获取当前日期字符串
     * @return 当前日期字符串，格式为“yyyy-MM-dd”
     */
    fun formatToday(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * 增加日启动次数计数器。
     *
     * 该方法会检查当前日期与存储的日期是否一致，如果一致则增加启动次数，
     * 如果不一致则重置启动次数并更新存储的日期。
     *
     * @return 当前的启动次数。
     */
    fun incrementDailyLaunchCount(): Int {
        val today = formatToday()
        var launchCount: Int

        val storedDate: String? = SpUtils.default.getString("daily_launch_date", "")
        // Any mismatch, including the empty default on first run, restarts the count at 1. For
        // example, if the stored date is yesterday with count 5, today's first call returns 1 and
        // the next call that day returns 2.
        if (storedDate == today) {
            launchCount = SpUtils.default.getInt("daily_launch_count",0)
            launchCount++
            SpUtils.default.putInt("daily_launch_count", launchCount)
        } else {
            SpUtils.default.putString("daily_launch_date", today)
            launchCount = 1
            SpUtils.default.putInt("daily_launch_count", launchCount)
        }
        return launchCount
    }


}
