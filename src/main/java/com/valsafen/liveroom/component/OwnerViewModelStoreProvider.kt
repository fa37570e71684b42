/*
 * Returns the view-model store of the owner held in the lazy, so the owner is resolved only when a
 * store is first asked for.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val e = this.ownerDelegate
        return e.value.viewModelStore
    }
}
