package logging

import log.LogPrinter

/**
 * Lightweight logging facade over LogPrinter.
 */
object Logger {
    fun trace(msg: String) {
        // Trace output is disabled.
    }

    /**
     * debug, info and error forward the message unchanged to LogPrinter.
     */
    fun debug(msg: String) {
        LogPrinter.debug(msg)
    }

    fun info(msg: String) {
        LogPrinter.info(msg)
    }

    fun error(msg: String) {
        LogPrinter.error(msg)
    }
}
