/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda count as the same observer when removing it.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) = function(value)

  override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter
      && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode() = getFunctionDelegate().hashCode()
}
