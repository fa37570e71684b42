/*
 * Formats message times through DateUtils and checks gaps between times. formatTime picks the
 * short clock form for times of today. Limits convert with a Long multiply, so 60 seconds becomes
 * 60000 ms without Int overflow.
 */
package util

import com.valsafen.common.utils.DateUtils

/**
 * Time labels and time-window checks of the message screens, on top of DateUtils. Times are in
 * milliseconds, limits in seconds.
 */
object TimeFormatter {

    fun format(timeMillis: Long): String = DateUtils.formatDateTime(timeMillis)

    fun formatDate(timeMillis: Long): String = DateUtils.formatDateOnly(timeMillis)

    /** "HH:mm" for a time of today, otherwise the full date and time. */
    fun formatTime(timeMillis: Long): String =
        if (formatDate(timeMillis) == formatDate(System.currentTimeMillis())) {
            // Today is decided by comparing the formatted dates of the time and of now, so the
            // check follows whatever day boundary DateUtils.formatDateOnly uses.
            DateUtils.formatDateTimeWithPattern(timeMillis, "HH:mm")
        } else {
            format(timeMillis)
        }

    fun formatMessageTime(timeMillis: Long): String = formatTime(timeMillis)

    /** True when the two times lie more than limitSeconds apart. */
    fun isIntervalExceeded(timeMillis: Long, otherMillis: Long, limitSeconds: Int): Boolean =
        Math.abs(timeMillis - otherMillis) > limitSeconds * 1000L

    /** True while less than limitSeconds have passed since timeMillis. */
    fun isWithinLimit(timeMillis: Long, limitSeconds: Int): Boolean =
        System.currentTimeMillis() - timeMillis < limitSeconds * 1000L
}
