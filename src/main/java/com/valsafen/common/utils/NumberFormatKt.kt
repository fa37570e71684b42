/*
 * Extension functions that turn numbers into short display strings. Doubles use BigDecimal with
 * HALF_UP rounding to two decimals; whole numbers use integer division with a K or M suffix.
 */
package com.valsafen.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

private val THOUSAND = BigDecimal(1000)
private val MILLION = BigDecimal(1000000)

fun Double.formatCompactNumber(): String {
    // BigDecimal(Double) takes the exact binary value, so rounding works on that value, not on its
    // printed form.
    val value = BigDecimal(this)
    return when {
        // The thresholds are strict: 1000.0 stays "1000.00", 1500.0 becomes "1.50K" and 2500000.0
        // becomes "2.50M".
        value > MILLION -> value.divide(MILLION).setScale(2, RoundingMode.HALF_UP).toPlainString() + "M"
        value > THOUSAND -> value.divide(THOUSAND).setScale(2, RoundingMode.HALF_UP).toPlainString() + "K"
        else -> value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}

/**
 * Values from 0 up to and including 1000000 print in full; larger ones are cut to whole millions,
 * so 2999999 gives "2M".
 */
fun Int.formatIntCompact(): String {
    return when (this) {
        in 0..1_000_000 -> "$this"
        else -> "${this / 1000000}M"
    }
}

/**
 * The first matching range wins, so 1000 prints "1000", 1500 prints "1K", 1000000 prints "1000K"
 * and 1500000 prints "1M".
 */
fun Long.formatLongCompact(): String {
    return when (this) {
        in 0..1_000 -> "$this"
        in 1000..1_000_000 -> "${this / 1000}K"
        else -> "${this / 1000000}M"
    }
}

/**
 * Unlike formatIntCompact, exactly 1000000 already becomes "1M".
 */
fun Int.formatCompactInt(): String {
    return when (this) {
        in 0 .. 999_999 -> "$this"
        else -> "${this / 1000000L}M"
    }
}

fun Double.formatTwoDecimals(): String {
    return BigDecimal(this)
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
}
