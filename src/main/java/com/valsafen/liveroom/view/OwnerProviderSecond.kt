package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStoreOwner

/** Function that produces an instance of [ViewModelStoreOwner] */
class OwnerProviderSecond(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /** Function that produces an instance of [ViewModelStoreOwner] */
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke, and nothing is cached here.
        return ownerProducer()
    }
}
