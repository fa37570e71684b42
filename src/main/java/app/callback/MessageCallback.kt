/*
 * One-method listener through which chat rows report an event code, the row position and the
 * message.
 */
package app.callback

import app.chat2.LiveMessage

/**
 * Events of the chat rows reported to the chat page: an event code (100 resend, 101 play voice)
 * with the row's position and message.
 */
interface MessageCallback {
    fun onEvent(eventType: Int, position: Int, data: LiveMessage)
}
