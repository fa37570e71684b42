/*
 * Turns millisecond timestamps into display strings. formatTimeAgo picks a localized just-now,
 * minutes-ago or hours-ago resource for recent times and otherwise shows a month-day or full date,
 * while formatDate always gives year-month-day. Both return an empty string for a zero timestamp
 * and use the default locale and time zone.
 */
package com.ixsafen.dynamic.util

import android.content.Context
import com.ixsafen.dynamic.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 时间格式化工具类
 */
object TimeAgoFormatter {
    
    /**
     * 格式化时间戳为相对时间或具体日期
     * @param context 上下文
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    fun formatTimeAgo(context: Context, timestamp: Long): String {
        if (timestamp == 0L) return ""
        
        val now = System.currentTimeMillis()
        
        // 如果时间戳是未来时间，返回"刚刚"
        if (timestamp > now) {
            return context.getString(R.string.dynamic_just_now)
        }
        
        val diffMillis = now - timestamp
        
        // 转换为各个时间单位
        val diffMinutes = abs(diffMillis) / (1000 * 60)
        val diffHours = diffMinutes / 60
        val diffDays = diffHours / 24
        
        // Example: a 90-minute gap gives diffMinutes 90 and diffHours 1, so the hours-ago string
        // receives "1".
        return when {
            // 1分钟以内：刚刚
            diffMinutes < 1 -> {
                context.getString(R.string.dynamic_just_now)
            }
            // 1-60分钟：x分钟前
            diffMinutes < 60 -> {
                context.getString(R.string.dynamic_mintus_ago, "" + diffMinutes)
            }
            // 1-24小时：x小时前
            diffHours < 24 -> {
                context.getString(R.string.dynamic_hours_ago, "" + diffHours)
            }
            else -> {
                // Past 24 hours the timestamp's year is compared with the current year, and a date
                // in the current year shows only MM-dd.
                val date = Date(timestamp)
                val now = Calendar.getInstance()
                val nowYear = now[Calendar.YEAR]
                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar[Calendar.YEAR]
                val sdf = if (nowYear == year) {
                    SimpleDateFormat("MM-dd", Locale.getDefault())
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                }
                sdf.format(date)
            }
        }
    }
    

    fun formatDate(timestamp: Long): String {
        if (timestamp == 0L) return ""
        
        val date = Date(timestamp)
        val calendar = Calendar.getInstance()
        calendar.time = date
        
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(date)
    }
}
