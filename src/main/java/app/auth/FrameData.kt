/*
 * Bundles one frame's raw bytes with its source mode, source width and height, filter width and
 * height, data format and scale factor. Every field is a var, so a holder can be changed and
 * reused after it is built. The two secondary constructors fill in the values a caller leaves out.
 */
package app.auth

import app.source.SourceDataMode

class FrameData(
    var sourceDataMode: SourceDataMode,
    var frameData: ByteArray,
    var sourceDataWidth: Int,
    var sourceDataHeight: Int,
    var filterWidth: Int,
    var filterHeight: Int,
    var dataFormat: Int,
    var scaleFactor: Float = 1.0f,
) {
    /**
     * Delegates with scaleFactor fixed at 1.0f, the same value the primary constructor uses by
     * default.
     */
    constructor(
        sourceDataMode: SourceDataMode,
        frameData: ByteArray,
        sourceDataWidth: Int,
        sourceDataHeight: Int,
        filterWidth: Int,
        filterHeight: Int,
        dataFormat: Int
    ) : this(
        sourceDataMode,
        frameData,
        sourceDataWidth,
        sourceDataHeight,
        filterWidth,
        filterHeight,
        dataFormat,
        1.0f
    )

    /**
     * For frames with no filter size: filter width and height become 0 and scale becomes 1.0f.
     */
    constructor(
        sourceDataMode: SourceDataMode,
        frameData: ByteArray,
        sourceDataWidth: Int,
        sourceDataHeight: Int,
        dataFormat: Int
    ) : this(
        sourceDataMode,
        frameData,
        sourceDataWidth,
        sourceDataHeight,
        0,
        0,
        dataFormat,
        1.0f
    )
}
