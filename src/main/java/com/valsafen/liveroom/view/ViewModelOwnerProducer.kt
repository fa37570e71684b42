package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The [ViewModelStoreOwner] producer to get the owner.
 */
internal class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Delegates on every call, so each call may yield a different owner.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
