/*
 * Shortens counts for display with K and M suffixes, always truncating rather than rounding, and
 * also sets a text together with a left drawable.
 */
package com.valsafen.common.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {

    fun formatCount(num: Int): String {
        // Negative numbers are always below 1000 and print in full; for example, -5000 gives
        // "-5000".
        val bigNum = BigDecimal.valueOf(num.toLong())
        val thousand = BigDecimal.valueOf(1000L)
        val million = BigDecimal.valueOf(1_000_000L)

        return when {
            bigNum < thousand -> {
                // 小于 1000，直接整数显示
                bigNum.setScale(0, RoundingMode.DOWN).toPlainString()
            }
            // Dividing by a power of ten always terminates, so divide without a scale cannot
            // throw. For example, 1234 gives 1.234 and prints "1.2K", and 999999 prints "999.9K"
            // rather than rounding up.
            bigNum < million -> {
                // 1000 <= num < 1 million，K 单位，保留一位小数，向下截断
                val k = bigNum.divide(thousand)
                "${k.setScale(1, RoundingMode.DOWN).toPlainString()}K"
            }
            else -> {
                // num >= 1 million，M 单位，保留一位小数，向下截断
                val m = bigNum.divide(million)
                "${m.setScale(1, RoundingMode.DOWN).toPlainString()}M"
            }
        }
    }
    fun formatCountMillion(num: Int): String {
        val bigNum = BigDecimal.valueOf(num.toLong())
        val million = BigDecimal.valueOf(1_000_000L)
        // Below a million the full number prints, so 999999 stays "999999"; 2000000 gives "2.0M".
        return if(bigNum < million){
            bigNum.setScale(0, RoundingMode.DOWN).toPlainString()
        }else{
            val m = bigNum.divide(million)
            "${m.setScale(1, RoundingMode.DOWN).toPlainString()}M"
        }
    }
    fun formatCountLong(num: Long): String {
        val bigNum = BigDecimal.valueOf(num)
        val million = BigDecimal.valueOf(1_000_000L)
        return if(bigNum < million){
            bigNum.setScale(0, RoundingMode.DOWN).toPlainString()
        }else{
            val m = bigNum.divide(million)
            "${m.setScale(1, RoundingMode.DOWN).toPlainString()}M"
        }
    }

    fun setLeftDrawableText(drawable: Drawable?, textView: TextView, content: String?) {
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds; a
        // null drawable clears the left slot.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.text = content ?: ""
        textView.compoundDrawablePadding = 3f.dpToPxScreen().toInt()
        textView.setCompoundDrawables(drawable, null, null, null)
    }

}
