/*
 * Wraps a block in a Thread, applies the optional settings and then starts the thread unless start
 * is false. Settings are applied before start, because a thread cannot be made a daemon once it is
 * running.
 */
package app.thread

object ThreadBuilder {
    /**
     * 使用闭需要注意线程泄露的问题.
     */
    @JvmStatic
    fun createThread(
        start: Boolean = true,
        daemon: Boolean = false,
        loader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit,
    ): Thread = object : Thread() {
        override fun run() {
            block()
        }
    }.also {
        if (daemon) {
            it.isDaemon = true
        }
        // Priority is set only when positive, so the default of -1 keeps the inherited priority.
        if (priority > 0) {
            it.setPriority(priority)
        }
        if (name != null) {
            it.name = name
        }
        if (loader != null) {
            it.contextClassLoader = loader
        }
        if (start) {
            it.start()
        }
    }
}
