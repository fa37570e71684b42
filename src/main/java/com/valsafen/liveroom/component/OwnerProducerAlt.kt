/*
 * Forwards each invoke to the wrapped owner function and keeps none of its results.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAlt(private val ownerProducer: ()->ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
