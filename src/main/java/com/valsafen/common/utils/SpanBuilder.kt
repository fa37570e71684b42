/*
 * Holds one SpannableStringBuilder and the start index of the newest segment; every styling call
 * spans from that index to the current end. Segments are opened only by the constructor text,
 * append and appendImage, and every alias routes to these. create and build return the builder
 * itself, so later calls still change text already handed out.
 */
package com.valsafen.common.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Fluent SpannableStringBuilder: each append/image starts a segment, and color, click and style
 * calls apply to the last segment.
 */
class SpanBuilder private constructor(text: CharSequence?) {
    private val builder = SpannableStringBuilder()
    /**
     * Example: of("Hi ").append("Bob").color(r) sets this to 3, so the colour covers [3, 6).
     */
    private var segmentStart = 0

    init {
        append(text)
    }

    fun append(text: CharSequence?): SpanBuilder {
        segmentStart = builder.length
        // Null appends nothing but still opens a new segment at the end, so the style calls that
        // follow cover zero characters.
        builder.append(text ?: "")
        return this
    }

    fun text(text: CharSequence?) = append(text)

    fun appendImage(@DrawableRes resId: Int): SpanBuilder {
        // A missing drawable returns before segmentStart moves, so the next style call still
        // applies to the previous segment.
        val drawable = ContextCompat.getDrawable(AppInfo.application, resId) ?: return this
        // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
        // first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        segmentStart = builder.length
        // This single space is the placeholder character that the ImageSpan draws over.
        builder.append(" ")
        setSpan(ImageSpan(drawable))
        return this
    }

    fun image(@DrawableRes resId: Int) = appendImage(resId)

    fun withImage(@DrawableRes resId: Int) = appendImage(resId)

    fun drawable(@DrawableRes resId: Int) = appendImage(resId)

    fun color(@ColorRes colorRes: Int): SpanBuilder {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(AppInfo.application, colorRes)))
        return this
    }

    fun foregroundColor(@ColorRes colorRes: Int) = color(colorRes)

    fun setClickSpan(span: ClickableSpan): SpanBuilder {
        setSpan(span)
        return this
    }

    /** Bold for the last segment. */
    fun applyStyle(): SpanBuilder {
        setSpan(StyleSpan(Typeface.BOLD))
        return this
    }

    private fun setSpan(span: Any) {
        // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text appended later; repeated calls
        // stack spans on the same range.
        builder.setSpan(span, segmentStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun create(): SpannableStringBuilder = builder

    fun build(): SpannableStringBuilder = builder

    companion object {
        @JvmStatic fun of(text: CharSequence?) = SpanBuilder(text)

        @JvmStatic fun create(text: CharSequence?) = SpanBuilder(text)

        @JvmStatic fun with(text: CharSequence?) = SpanBuilder(text)

        @JvmStatic fun from(text: CharSequence?) = SpanBuilder(text)
    }
}
