/*
 * Gives the owner's view-model store, reading the owner lazy when first invoked rather than at
 * construction.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProviderAlt(private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
