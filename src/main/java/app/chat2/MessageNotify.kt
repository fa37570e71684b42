/*
 * Pairs a LiveMessage with an integer type and a position that defaults to -1.
 */
package app.chat2

data class MessageNotify(
    val message: LiveMessage,
    val type: Int,
    var position: Int = -1,
) {
    companion object
}
