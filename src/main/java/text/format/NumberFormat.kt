/*
 * Formats numbers for display: doubles become two-decimal strings, optionally scaled to K or M,
 * and ints become truncated K or M counts.
 */
package text.format

import java.math.BigDecimal
import java.math.RoundingMode

private val THOUSAND = 1000.toBigDecimal()
private val MILLION = 1000000.toBigDecimal()

/**
 * 格式化（1.20K、1.30M）
 */
fun Double.formatCompactDecimal(): String {
    val bigDecimalValue = BigDecimal(this)

    // Comparisons are strict, so exactly 1000.0 falls through to "1000.00", while 1234.0 divides
    // to 1.234 and rounds to "1.23K". Dividing by a power of ten always terminates, so divide
    // needs no rounding mode.
    return when {
        bigDecimalValue > MILLION -> {
            val millionValue = bigDecimalValue.divide(MILLION).setScale(2, RoundingMode.HALF_UP)
            "${millionValue.toPlainString()}M"
        }

        bigDecimalValue > THOUSAND -> {
            val thousandValue = bigDecimalValue.divide(THOUSAND).setScale(2, RoundingMode.HALF_UP)
            "${thousandValue.toPlainString()}K"
        }

        else -> {
            bigDecimalValue.setScale(2, RoundingMode.HALF_UP).toPlainString()
        }
    }
}

fun Int.formatCompactInt(): String {
    // Integer division truncates, so 1500 gives "1K" and 2999999 gives "2M". 1000 matches the
    // first range and stays "1000".
    return when (this) {
        in 0..1000 -> this.toString()
        in 1000..1000000 -> "${this / 1000}K"
        else -> "${this / 1000000}M"
    }
}

/**
 * 将数值格式化为保留两位小数的字符串
 * @return 格式化后的字符串，如 "12.35"
 */
fun Double.formatTwoDecimals(): String {
    val bigDecimalValue = BigDecimal(this).setScale(2, RoundingMode.HALF_UP)
    return bigDecimalValue.toPlainString()
}
