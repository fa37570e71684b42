/*
 * Skips the 12-byte header and reads the four padding ints in the device's native byte order, then
 * returns them as a Rect.
 */
package com.valsafen.common.utils

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the padding stored in a compiled nine-patch chunk (Bitmap.getNinePatchChunk()).
 */
object NinePatchChunkParser {
    fun readPadding(chunk: ByteArray): Rect {
        // Layout: 4 bytes of flags and counts, 2 offsets, then padding left, right, top, bottom.
        val buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
        // A chunk shorter than 28 bytes makes either position or one of the int reads throw.
        buffer.position(12)
        val left = buffer.int
        val right = buffer.int
        val top = buffer.int
        val bottom = buffer.int
        // They are stored left, right, top, bottom, but Rect takes left, top, right, bottom.
        return Rect(left, top, right, bottom)
    }
}
