/*
 * Calls the wrapped producer afresh on every invocation and returns its owner uncached.
 */
package com.valsafen.liveroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplierCopy(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
