/*
 * Takes no arguments, so the implementer keeps track of its own paging position.
 */
package load

/**
 * Asked by a message list for its next (older) page when the list reaches its top.
 */
interface LoadHandler {
    fun loadMore()
}
