/*
 * Returns the lazily held owner's ViewModelStore; the first call creates the owner through the
 * lazy, and later calls reuse it.
 */
package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreProviderSecond(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (this.ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
