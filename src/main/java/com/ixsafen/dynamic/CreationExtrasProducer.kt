/*
 * Supplies CreationExtras for a ViewModel from the explicit producer, then the owner's defaults if
 * it implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the lazy owner is
 * resolved only when the producer is absent or returns null.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
