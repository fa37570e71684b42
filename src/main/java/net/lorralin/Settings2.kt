/*
 * Holds up to COUNT integer settings indexed by id, with the bitmask in flags recording which ids
 * have been set. The accessors for known ids return the stored value only when its bit is set, and
 * a fixed or given default otherwise. merge copies just the set entries of another instance over
 * this one.
 */
package net.lorralin

/**
 * Settings describe characteristics of the sending peer, which are used by the receiving peer.
 */
class Settings2 {
    var flags = 0
    private val values = IntArray(Settings2.COUNT)

    fun valueAt(index: Int): Int {
        return values[index]
    }

    fun headerTableSize(): Int {
        return if (flags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    fun initialWindowSize(): Int {
        return if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    }

    fun maxConcurrentStreams(): Int {
        return if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE
    }

    fun maxFrameSize(defaultValue: Int): Int {
        return if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun isSet(setting: Int): Boolean {
        val bit = 1 shl setting
        return flags and bit != 0
    }

    fun merge(other: Settings2) {
        for (i in 0 until Settings2.COUNT) {
            if (!other.isSet(i)) continue
            set(i, other.valueAt(i))
        }
    }

    /**
     * Ids outside 0 until COUNT are ignored without throwing; either way it returns this for
     * chaining.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id >= 0 && id < values.size) {
            val bit = 1 shl id
            flags = flags or bit
            values[id] = value
        }
        return this
    }

    /**
     * Counts set bits, so it gives how many settings were supplied, not COUNT.
     */
    fun size(): Int {
        return Integer.bitCount(flags)
    }

    companion object {

        const val COUNT = 10
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val INITIAL_WINDOW_SIZE = 7
        const val MAX_FRAME_SIZE = 5

    }
}
