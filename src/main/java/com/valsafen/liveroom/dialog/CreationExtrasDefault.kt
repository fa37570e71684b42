/*
 * Supplies CreationExtras for building a ViewModel: the optional producer's result first, then the
 * lazily resolved owner's default extras when the owner has a default factory, and
 * CreationExtras.Empty otherwise.
 */
package com.valsafen.liveroom.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the producer's extras, else the owner's default extras, else empty extras.
 */
class CreationExtrasDefault(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer's result returns at once, so the owner is not resolved by this call.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
