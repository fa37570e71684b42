/*
 * Holds the flag as a plain in-memory field of a singleton, so every caller in the process shares
 * it and it is false again after each restart.
 */
package im

/**
 * Whether a floating banner is on screen: FloatingMessageReceiver shows one at a time, and the
 * float layouts clear the state when theirs ends or fails to load, which lets the next one in.
 */
object RongImManager {
    private var floatShowing = false

    fun isFloatShowing() = floatShowing

    fun setFloatShowing(showing: Boolean) {
        floatShowing = showing
    }

    fun setNextLiveEnabled(enabled: Boolean) {
        floatShowing = enabled
    }
}
