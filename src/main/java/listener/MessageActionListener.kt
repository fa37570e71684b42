/*
 * Generic over the row item, so each list reports its own item type through one callback.
 */
package listener

/**
 * Callback of the chat message rows: a holder reports an action code (resend, play voice, ...)
 * with the row's position and item.
 */
interface MessageActionListener<T> {
    fun onAction(type: Int, position: Int, data: T)
}
