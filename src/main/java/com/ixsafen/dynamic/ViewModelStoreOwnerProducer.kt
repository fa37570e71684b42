/*
 * Turns an untyped owner producer into a ViewModelStoreOwner producer.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreOwnerProducer(ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * This is called on each invoke, and a result that is not a ViewModelStoreOwner makes the cast
     * throw.
     */
    private var ownerProducer: () -> Any?
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner

    init {
        this.ownerProducer = ownerProducer
    }
}
