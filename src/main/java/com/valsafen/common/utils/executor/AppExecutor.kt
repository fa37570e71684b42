/*
 * Provides one process-wide MainExecutor that forwards every call to a DoliExecutor, plus Executor
 * adapters for main-thread and background commands.
 */
package com.valsafen.common.utils.executor

import java.util.concurrent.Executor

class AppExecutor  private constructor(): MainExecutor() {

    private val delegateLazy: Lazy<MainExecutor> = lazy { DoliExecutor() }

    private var delegate: MainExecutor = delegateLazy.value

    companion object {
        private val instanceLazy: Lazy<AppExecutor> = lazy { AppExecutor() }
        /**
         * Built on first read; the default synchronized lazy mode yields a single instance even
         * under concurrent first access.
         */
        val instance by instanceLazy

        /**
         * Always queues through post, even when called on the main thread, so commands never run
         * inline.
         */
        val mainExecutor: Executor = Executor { command -> instance.post(command) }
        val ioExecutor: Executor = Executor  {command -> instance.execute(command) }
    }


    override fun postDelayed(runnable: Runnable, delay: Long) {
        delegate.postDelayed(runnable, delay)
    }

    override fun post(runnable: Runnable) {
        delegate.post(runnable)
    }

    override fun execute(runnable: Runnable) {
        delegate.execute(runnable)
    }

    override fun isMainThread(): Boolean {
        return delegate.isMainThread()
    }
}
