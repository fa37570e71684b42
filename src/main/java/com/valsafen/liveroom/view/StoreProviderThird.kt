package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Function that produces an instance of [ViewModelStore] */
class StoreProviderThird(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /** Function that produces an instance of [ViewModelStore] */
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner; later calls reuse that same owner's store.
        return ownerDelegate.value.viewModelStore
    }
}
