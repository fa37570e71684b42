package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the producer on every invoke, and nothing is cached here.
 */
class OwnerProviderThird(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /** Function that produces an instance of [ViewModelStoreOwner] */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
