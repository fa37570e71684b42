/*
 * Styling helpers that apply a bold, colour or absolute size span across a builder's whole current
 * text.
 */
package text.format

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import util.spToPx

/**
 * <b>xxxx</b>
 */
fun SpannableStringBuilder.setBold1(){
    // The span runs from 0 to the current length, and the exclusive flags stop it from growing, so
    // call these helpers after all text is appended.
    this.setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setForegroundColor1(color: Int){
    this.setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.setTextSize1(sp: Float){
    // AbsoluteSizeSpan with dip set to false expects pixels, so the sp value is converted first.
    this.setSpan(
        AbsoluteSizeSpan(sp.spToPx.toInt(), false),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
