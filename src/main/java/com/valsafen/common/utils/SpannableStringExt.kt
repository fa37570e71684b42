/*
 * Styles the builder's whole current text; EXCLUSIVE_EXCLUSIVE spans do not extend over text added
 * later at either end.
 */
package com.valsafen.common.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.applyBoldStyle() = setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

fun SpannableStringBuilder.applyForegroundColor(color: Int) = setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * The sp size is converted to pixels with the system metrics, which is why dip is false.
 */
fun SpannableStringBuilder.applyAbsoluteSize(size: Float) = setSpan(AbsoluteSizeSpan(size.spToPx().toInt(), false), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
