/*
 * Wraps a chat message with mutable display state: a changed flag, progress, duration, file size
 * and a loaded flag.
 */
package chat

import io.rong.imlib.model.Message

class LiveMessage(message: Message) {

    lateinit var message: Message

    var changed: Boolean = false

    var progress: Int = 0

    var duration: Int = 0

    var fileSize: Int = 0

    var loaded = false

    init {
        bindMessage(message)
    }

    fun bindMessage(message: Message) {
        this.message = message
    }

    override fun toString(): String {
        return "ValsaFenMessage(isChanged=$changed, progress=$progress)"
    }
}
