/*
 * Holds one frame's raw bytes along with its source mode, dimensions, stride, rotation, format and
 * scale.
 */
package app.frame

import app.source.SourceDataMode

@Suppress("NAME_SHADOWING")
class EncodedFrame(
    val sourceDataMode: SourceDataMode,
    val frameData: ByteArray,
    val width: Int,
    val height: Int,
    val stride: Int,
    val rotation: Int,
    val format: Int,
    val scale: Float,
)
