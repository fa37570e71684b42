/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreProvider2(ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore?
{
    private var ownerDelegate: Lazy<ViewModelStoreOwner>
    /**
     * The first call resolves the owner. The return type narrows the nullable function type to a
     * non-null ViewModelStore.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

    init {
        this.ownerDelegate = ownerDelegate
    }
}
