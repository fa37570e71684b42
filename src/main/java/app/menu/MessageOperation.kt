/*
 * Operations the message popup shows and passes to its listener.
 */
package app.menu

enum class MessageOperation {
    Copy,
    Delete,
    Recall,
}
