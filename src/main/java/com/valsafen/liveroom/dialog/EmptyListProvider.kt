package com.valsafen.liveroom.dialog

/**
 * Creates a new empty mutable list.
 */
internal object EmptyListProvider : () -> List<Any> {
    /**
     * Each call builds a new list, so callers never share one instance.
     */
    override fun invoke(): List<Any> = mutableListOf()
}
