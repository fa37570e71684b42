@file:JvmName("CoroutineStarter")

package coroutines

import debug.onCoroutineCreated
import debug.onCoroutineResumed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import scope.ScopedCoroutine
import scope.restoreContext
import scope.updateContext

/**
 * Runs the block in the current thread until its first suspension and then hands
 * the result, or the failure, to [completion].
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val actualCompletion = onCoroutineCreated(completion)
    val value = try {
        val context = actualCompletion.context
        // Installs the coroutine's context on this thread for the synchronous run; finally
        // restores it even if the block throws.
        val oldState = updateContext(context, null)
        try {
            onCoroutineResumed(actualCompletion)
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreContext(context, oldState)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension completes the coroutine with that failure instead of
        // reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // After a suspension the block resumes completion itself, so only an immediate result is
    // delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs the block in the current thread and returns its final state, or
 * [COROUTINE_SUSPENDED] while it or its children are still running.
 */
internal fun <T, R> ScopedCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapped so a synchronous failure passes through makeCompletingOnce like any other final
        // state.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The block finished but children are still running, so the caller must suspend.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
