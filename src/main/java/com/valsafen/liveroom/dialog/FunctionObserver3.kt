package com.valsafen.liveroom.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to the wrapped function and compares equal by that function
class FunctionObserver3<T>(val function : (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so two
         * wrappers of one function match.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        /**
         * Kept in line with equals: equal delegates give equal hashes.
         */
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
