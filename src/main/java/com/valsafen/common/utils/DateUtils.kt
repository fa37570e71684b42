/*
 * Date helpers built around a per-thread cache of SimpleDateFormat instances keyed by pattern, so
 * all formatting and parsing goes through getFormat and no formatter is shared across threads. The
 * timestamp formatters wrap a millisecond value in a Date and pass it to a cached format. The
 * remaining helpers work out age, countdowns and durations from epoch seconds, milliseconds or
 * seconds with plain arithmetic.
 */
package com.valsafen.common.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

object DateUtils {

    /**
     * SimpleDateFormat holds mutable state, so each thread gets its own map from pattern to
     * formatter.
     */
    private val formatCache = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue(): MutableMap<String, SimpleDateFormat> = HashMap()
    }

    fun isAdult(birthday: Date): Boolean {
        val today = Calendar.getInstance()
        val birth = Calendar.getInstance().apply { time = birthday }

        // Compares the year, then the month, then the day: a birthday exactly 18 years ago today
        // returns true, but one whose day of month is tomorrow returns false.
        val years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        if (years > 18) return true
        if (years < 18) return false

        val months = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        if (months > 0) return true
        if (months < 0) return false

        return today.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH) >= 0
    }

    fun formatDate(date: Date?, pattern: String?): String {
        return getFormat(pattern!!).format(date)
    }

    fun remainingTimeText(timeSeconds: Long): String {
        // The input is in epoch seconds; the difference is the milliseconds left, and it is
        // negative when the time has already passed.
        var time = timeSeconds.times(1000) - System.currentTimeMillis()
        val hours = 60 * 60 * 1000

        val timeString: String
        // More than one hour left shows days and hours: 50 hours gives days 2 and time 2, so
        // "2days 2". One hour or less falls through to whole minutes.
        if (time - hours > 0) {
            time /= hours.toLong()
            val days = time / 24

            time %= 24
            timeString =
                (if (days > 0) "$days" + "days " else "") + if (time > 0) "$time" + "" else ""
        } else {
            // For example, 45 minutes left gives "45"; a time in the past gives a negative count.
            time /= 60 * 1000
            timeString = "$time"
        }
        return timeString
    }

    fun formatDuration(seconds: Long): String {
        // 3725 seconds gives 01:02:05, while 125 seconds drops the hour field and gives 02:05.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
        }
    }

    fun defaultDateTimeFormat(): SimpleDateFormat {
        return getFormat("HH:mm dd/MM/yyyy")
    }

    /**
     * Formatters are built with Locale.US, so month and day names do not follow the device
     * language; the per-thread cache is never cleared.
     */
    fun getFormat(pattern: String): SimpleDateFormat {
        val map = formatCache.get()
        return map.getOrPut(pattern) {
            SimpleDateFormat(pattern, Locale.US)
        }
    }

    fun getDateOnlyFormat(): SimpleDateFormat {
        return getFormat("yyyy-MM-dd")
    }

    fun formatDateTime(timestamp: Long): String {
        return formatTimestamp(timestamp, defaultDateTimeFormat())
    }

    fun formatDateTimeWithPattern(timestamp: Long, pattern: String): String {
        return formatTimestamp(timestamp, getFormat(pattern))
    }

    fun formatTimestamp(timestamp: Long, format: DateFormat): String {
        val date = Date(timestamp)
        return format.format(date)
    }

    fun formatDateOnly(timestamp: Long): String {
        return formatTimestamp(timestamp, getDateOnlyFormat())
    }


    fun formatMinutesSeconds(milliseconds: Long): String {
        // Minutes are not rolled into hours, so 3725000 ms gives "62:05"; unlike formatDuration,
        // this uses the default locale.
        val totalSeconds = (milliseconds / 1000).toInt()

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return java.lang.String.format(
            Locale.getDefault(),
            "%02d:%02d",
            minutes,
            seconds
        )
    }

    fun parseDate(str: String?, pattern: String?): Date? {
        val formatter = getFormat(pattern!!)
        return parseDateWith(str, formatter)
    }

    /**
     * A string that cannot be parsed is printed through printStackTrace and returns null instead
     * of throwing.
     */
    fun parseDateWith(str: String?, format: DateFormat): Date? {
        try {
            return format.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun daysUntil(timeSeconds: Long): Int {
        val time = timeSeconds.times(1000) - System.currentTimeMillis()
        val days = 24 * 60 * 60 * 1000
        // More than a full day left returns whole days rounded down, so 36 hours gives 1; one day
        // or less, or a past time, returns -1.
        return if (time - days > 0) {
            (time / days).toInt()
        } else {
            -1
        }
    }


}
