/*
 * Wraps a Message with mutable display state: change flag, progress against total, list index and
 * visibility.
 */
package app.chat2

import io.rong.imlib.model.Message

class LiveMessage(
    message: Message
) {

    /**
     * Sets message during construction, so reading it never throws.
     */
    init {
        bindMessage(message)
    }

    lateinit var message: Message

    var changed = false

    var progress = 0

    var total = 0

    var index = 0

    var visible = false

    internal fun bindMessage(message: Message) {
        this.message = message
    }

    override fun toString(): String {
        return "ExampleMessage(isChanged=$changed, progress=$progress)"
    }
}
