/*
 * Holds a dotted binary version number. A version can be checked against the built-in CURRENT
 * version, or read from a stream that starts with a count followed by that many integers.
 */
package app.metadata

import java.io.DataInputStream
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    /**
     * Checks this version against [CURRENT].
     */
    fun isCompatible(): Boolean {
        return f(CURRENT)
    }
    companion object {
        @JvmField
        val CURRENT = MetadataVersion(1, 0, 7)
        @JvmField
        val INVALID = MetadataVersion()

        /**
         * Reads the binary metadata version from the given [stream]: a count followed by that many numbers.
         */
        fun read(stream: InputStream): MetadataVersion {
            val input = DataInputStream(stream)
            val length = input.readInt()
            // A count of zero or less gives an empty range, so the result has no numbers at all,
            // just like INVALID.
            return MetadataVersion(*(1..length).map { input.readInt() }.toIntArray())
        }
    }
}
