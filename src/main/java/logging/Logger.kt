package logging

/**
 * Lightweight logging facade over TagLogger.
 */
object Logger {
    fun trace(msg: String) {
        // Trace output is disabled.
    }

    /**
     * debug, info and error forward the message unchanged to TagLogger.
     */
    fun debug(msg: String) {
        TagLogger.debug("Logger", msg)
    }

    fun info(msg: String) {
        TagLogger.info("Logger", msg)
    }

    fun error(msg: String) {
        TagLogger.error("Logger", msg)
    }
}
