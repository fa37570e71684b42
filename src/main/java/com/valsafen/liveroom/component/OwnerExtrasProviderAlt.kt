/*
 * Resolves creation extras in order: the producer's result if it is non-null, then the owner's
 * default extras when the owner offers a default factory, and empty extras otherwise. The owner is
 * read only when the producer's result is missing.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProviderAlt(private val extrasProducer: (()-> CreationExtras)?, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            val owner = ownerProducer.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
