/*
 * Calls the wrapped owner function on every invoke and returns its result without caching it.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerSecond(private val ownerProducer: ()->ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
