/*
 * Accepts tagged trace, debug, info and error messages and discards all of them.
 */
package logging

// Tagged output is disabled.
object TagLogger {
    fun trace(tag: String, message: String) {
    }

    fun debug(tag: String, message: String) {
    }

    fun info(tag: String, message: String) {
    }

    fun error(tag: String, message: String) {
    }
}
