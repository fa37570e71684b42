/*
 * A single-method callback; uid and state arrive as plain Ints.
 */
package callback

/** Implemented by the visitors screen; told when the stealth setting for uid changed to state. */
interface IVisitorsStealthCallback {
    fun onStealthChanged(uid: Int, state: Int)
}
