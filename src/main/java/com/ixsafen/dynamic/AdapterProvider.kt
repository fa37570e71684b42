/*
 * Singleton factory function that returns a new DynamicListAdapter2 on every invocation.
 */
package com.ixsafen.dynamic

import com.ixsafen.dynamic.adapter.DynamicListAdapter2

class AdapterProvider : () ->DynamicListAdapter2 {
  override fun invoke(): DynamicListAdapter2 {
    return DynamicListAdapter2()
  }
  companion object {
    val instance = AdapterProvider()
  }
}
