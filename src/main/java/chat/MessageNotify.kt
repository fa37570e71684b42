package chat

/**
 * message notify data info
 *
 * @property [message] message object
 */
data class MessageNotify(
    val message: LiveMessage,
    val type: Int,
    var position: Int = -1
) {
    /**
     * Empty companion, so extensions can be declared on MessageNotify.Companion.
     */
    companion object
}
