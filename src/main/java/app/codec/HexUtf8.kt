/*
 * Provides hex digit conversion and a UTF-8 scanner that counts UTF-16 chars for a prefix of code
 * points, rejecting malformed or control input. byteLengthOfCodePoints decodes one sequence per
 * step, choosing its length from the signed lead byte, and keeps a running char count. The other
 * members are standalone helpers with no shared state.
 */
package app.codec

import okio.c_2
import okio.f_2

object HexUtf8 {
    /**
     * Accepts both letter cases; for example 'B' gives 11, while 'g' throws.
     */
    fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Returns the number of UTF-16 chars taken by the first [codePointCount] code points of the
     * UTF-8 bytes [s], or -1 if one of them is malformed, U+FFFD, or a control character other
     * than CR and LF.
     */
    fun byteLengthOfCodePoints(s: ByteArray, codePointCount: Int): Int {
        var charCount = 0
        var codePointIndex = 0
        var index = 0
        while (index < s.size) {
            // Bytes are signed, so ASCII leads are non-negative and every lead with the high bit
            // set is negative; the shr tests below rely on that sign.
            val lead = s[index].toInt()
            var byteCount = 1
            // Malformed sequences are treated as U+FFFD
            var codePoint = 0xfffd
            when {
                lead >= 0 -> codePoint = lead

                // Lead bytes 110xxxxx are -64..-33 and shift right by 5 to -2; continuation bytes
                // match no branch and stay U+FFFD.
                lead shr 5 == -2 -> {
                    byteCount = 2
                    // A sequence cut off at the end of s keeps U+FFFD with its full byteCount.
                    if (index + 1 < s.size) {
                        val b2 = s[index + 1].toInt()
                        if ((b2 and 0xc0) == 0x80) {
                            val decoded = ((lead and 0x1f) shl 6) or (b2 and 0x3f)
                            // Values below 0x80 are overlong two-byte forms and stay U+FFFD; for
                            // C3 A9, decoded is 0xE9.
                            if (decoded >= 0x80) codePoint = decoded
                        }
                    }
                }

                lead shr 4 == -2 -> {
                    byteCount = 3
                    if (index + 2 < s.size) {
                        val b2 = s[index + 1].toInt()
                        val b3 = s[index + 2].toInt()
                        if ((b2 and 0xc0) == 0x80 && (b3 and 0xc0) == 0x80) {
                            val decoded = ((lead and 0x0f) shl 12) or ((b2 and 0x3f) shl 6) or (b3 and 0x3f)
                            // Rejects overlong three-byte forms and UTF-16 surrogate values.
                            if (decoded >= 0x800 && decoded !in 0xd800..0xdfff) codePoint = decoded
                        }
                    }
                }

                lead shr 3 == -2 -> {
                    byteCount = 4
                    if (index + 3 < s.size) {
                        val b2 = s[index + 1].toInt()
                        val b3 = s[index + 2].toInt()
                        val b4 = s[index + 3].toInt()
                        if ((b2 and 0xc0) == 0x80 && (b3 and 0xc0) == 0x80 && (b4 and 0xc0) == 0x80) {
                            val decoded = ((lead and 0x07) shl 18) or ((b2 and 0x3f) shl 12) or
                                ((b3 and 0x3f) shl 6) or (b4 and 0x3f)
                            if (decoded in 0x10000..0x10ffff) codePoint = decoded
                        }
                    }
                }
            }

            // The stop check runs before validation, so the code point at position codePointCount
            // is decoded but never causes -1; for "a" then "é" with a count of 1, the result is 1.
            if (codePointIndex++ == codePointCount) {
                return charCount
            }
            val isControl = codePoint in 0..31 || codePoint in 127..159
            if ((codePoint != '\n'.code && codePoint != '\r'.code && isControl) || codePoint == 0xfffd) {
                return -1
            }
            // Supplementary code points take a surrogate pair
            charCount += if (codePoint < 0x10000) 1 else 2
            index += byteCount
        }
        // Reached when s holds no more than codePointCount code points, so the whole char count is
        // returned.
        return charCount
    }

    /**
     * Index n holds the lowercase digit for value n, the inverse of parseHexDigit on lowercase
     * input.
     */
    val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * Forwards startInSegment and endInSegment unchanged to destination together with what segment
     * yields; no bounds are checked in this method.
     */
    fun writeSegmentTo(segment: f_2, destination: c_2, startInSegment: Int, endInSegment: Int) {
        destination.h0(segment.m(), startInSegment, endInSegment)
    }

}
