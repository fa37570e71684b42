/*
 * TransitionHelper calls these right after starting its slide animations.
 */
package clearscreen

/**
 * Told when the live room's overlay views are cleared from or restored to the screen.
 */
interface TransitionListener {
    fun onCleared()

    fun onRestored()
}
