/*
 * A single-method callback; the whole result is one Int.
 */
package callback

/** Told the outcome of joining or leaving a chat room: 0 on success, otherwise an error code. */
interface RoomCallback {
    fun onResult(code: Int)
}
