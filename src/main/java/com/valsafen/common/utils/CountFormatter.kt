/*
 * Stateless helpers that shorten counts with K or M suffixes and set a TextView's text with a
 * leading drawable.
 */
package com.valsafen.common.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

object CountFormatter {

    fun formatCount(value: Int): String {
        val number = BigDecimal.valueOf(value.toLong())
        val thousand = BigDecimal.valueOf(1_000)
        val million = BigDecimal.valueOf(1_000_000)
        return when {
            number < thousand -> number.setScale(0, RoundingMode.DOWN)
                .toPlainString()

            // Values from 1,000 to 999,999 are divided and truncated, not rounded, to one decimal:
            // 1,999 gives "1.9K" and 1,000 gives "1.0K"; negatives fall into the first branch.
            number < million -> number.divide(thousand)
                .setScale(1, RoundingMode.DOWN)
                .toPlainString() + "K"

            else -> number.divide(million)
                .setScale(1, RoundingMode.DOWN)
                .toPlainString() + "M"
        }
    }

    fun setDrawableText(drawable: Drawable?, textView: TextView, text: String?) {
        // setCompoundDrawables draws with the bounds as given, so they are set to the minimum size
        // first; a null drawable clears the left slot.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.text = text ?: ""
        textView.compoundDrawablePadding = 3f.dpToPxScreen().toInt()
        textView.setCompoundDrawables(drawable, null, null, null)
    }


}
