/*
 * Wraps a Kotlin function as a LiveData observer whose equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.valsafen.liveroom.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Data observer */
class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate can match, not only instances of this
        // class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

}
