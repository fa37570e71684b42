/*
 * Adapts a one-argument Kotlin function into an androidx Observer that passes each changed value
 * to it, with equality and hash taken from the wrapped function.
 */
package com.valsafen.main.view.rank

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter becomes null here and so
        // compares unequal.
        val otherFunction = (other as? Observer<*>) as? kotlin.jvm.internal.FunctionAdapter
        return function == otherFunction?.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
