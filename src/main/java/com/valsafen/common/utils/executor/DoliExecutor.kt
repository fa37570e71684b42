/*
 * Runs main-thread work through a Handler bound to the main Looper and background work on a fixed
 * pool of four named threads. The Handler is created on the first post or postDelayed call by
 * double-checked locking: the volatile field makes it visible to other threads, and the lock keeps
 * it to one instance.
 */
package com.valsafen.common.utils.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class DoliExecutor : MainExecutor() {
    @Volatile
    private var mainHandler: Handler? = null

    /**
     * Tasks beyond the four running ones wait in the pool's unbounded queue.
     */
    private val ioPool = Executors.newFixedThreadPool(4, IoThreadFactory())

    private class IoThreadFactory : ThreadFactory {
        private val pattern = "valsafen_io_%d"
        private val counter = AtomicInteger(0)
        override fun newThread(runnable: Runnable): Thread {
            val thread = Thread(runnable)
            // Threads are named valsafen_io_0, valsafen_io_1 and so on. The atomic counter keeps
            // the names unique when threads are created concurrently.
            thread.name = String.format(pattern, counter.getAndIncrement())
            return thread
        }
    }

    private val lock = Any()


    /**
     * The delay is in milliseconds, as Handler.postDelayed expects.
     */
    override fun postDelayed(runnable: Runnable, delay: Long) {
        if (mainHandler == null) {
            synchronized(lock) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        mainHandler?.postDelayed(runnable, delay)
    }

    override fun post(runnable: Runnable) {
        if (mainHandler == null) {
            synchronized(lock) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        mainHandler?.post(runnable)
    }

    override fun execute(runnable: Runnable) {
        ioPool.execute(runnable)
    }

    override fun isMainThread(): Boolean {
        // Compares thread identity, so it answers correctly from any thread without creating the
        // Handler.
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

}
