/*
 * Returns the ViewModelStore of the owner held by the lazy delegate, reading the delegate's value
 * on each call.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreSupplier(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
