/*
 * Supplies CreationExtras for a ViewModel lookup, taking the caller's extras first and then the
 * owner's defaults.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

open class CreationExtrasProvider2(extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras
{
    private var extrasProducer: (() -> CreationExtras?)?
    private var ownerDelegate: Lazy<ViewModelStoreOwner>
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when the producer is null or returns null. An owner
        // without default-factory support falls through to CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

    init {
        this.extrasProducer = extrasProducer
        this.ownerDelegate = ownerDelegate
    }
}
