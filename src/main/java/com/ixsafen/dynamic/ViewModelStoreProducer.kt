/*
 * Returns the viewModelStore of the lazily resolved owner, which forces the Lazy on the first
 * invocation.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
