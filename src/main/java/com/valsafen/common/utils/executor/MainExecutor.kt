package com.valsafen.common.utils.executor

abstract class MainExecutor {
    /**
     * 延迟执行
     * @param runnable 执行体
     * @param delay 延迟时间 1/1000 s
     */
    abstract fun postDelayed(runnable: Runnable, delay: Long)

    /**
     * 立即执行
     * @param runnable 执行体
     */
    abstract fun post(runnable: Runnable)

    /**
     * 执行非主线程任务
     */
    abstract fun execute(runnable: Runnable);

    /**
     * 是否在主线程
     * @return true- 是主线程 false-非主线程
     */
    abstract fun isMainThread(): Boolean;

    /**
     * 判断线程是否为主线程
     * @param runnable 执行体
     */
    fun runNowOrPost(runnable: Runnable) {
        // On the main thread the runnable runs synchronously before this returns. Elsewhere it is
        // only queued, so it may run after the caller continues.
        if (isMainThread()) {
            runnable.run()
        } else {
            post(runnable)
        }
    }
}
