package com.valsafen.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

private val THOUSAND = BigDecimal(1000)
private val MILLION = BigDecimal(1000000)

fun Double.formatCompactNumber(): String {
    val value = BigDecimal(this)
    return when {
        value > MILLION -> value.divide(MILLION).setScale(2, RoundingMode.HALF_UP).toPlainString() + ""
        value > THOUSAND -> value.divide(THOUSAND).setScale(2, RoundingMode.HALF_UP).toPlainString() + ""
        else -> value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}

fun Int.formatIntCompact(): String {
    return when (this) {
        in 0..1_000_000 -> "$this"
        else -> "${this / 1000000}"
    }
}

fun Long.formatLongCompact(): String {
    return when (this) {
        in 0..1_000 -> "$this"
        in 1000..1_000_000 -> "${this / 1000}"
        else -> "${this / 1000000}"
    }
}

fun Int.formatCompactInt(): String {
    return when (this) {
        in 0 .. 999_999 -> "$this"
        else -> "${this / 1000000L}"
    }
}

fun Double.formatTwoDecimals(): String {
    return BigDecimal(this)
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
}
