/*
 * Lets the member search screen pass a lambda as a LiveData Observer. onChanged calls it, and
 * equality and hash code follow the lambda, so wrappers of one lambda compare equal.
 */
package com.valsafen.mine.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
