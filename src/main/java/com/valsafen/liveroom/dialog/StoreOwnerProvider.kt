package com.valsafen.liveroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the produced owner to a [ViewModelStoreOwner].
 */
internal class StoreOwnerProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException when the producer returns anything that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
