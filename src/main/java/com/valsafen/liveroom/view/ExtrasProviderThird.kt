package com.valsafen.liveroom.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Function that produces an instance of [CreationExtras] (Default implementation) */
class ExtrasProviderThird(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /** Function that produces an instance of [CreationExtras] */
    override fun invoke(): CreationExtras {
        // Null only when no extrasProducer was given, since the producer's return type is
        // non-null. The lazy owner is touched only in that case.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    // Owners that supply default extras pass them on, so the factory receives the
                    // same extras the owner would give.
                    owner.defaultViewModelCreationExtras
                } else {
                    // Owners without defaults get empty extras rather than null.
                    CreationExtras.Empty
                }
            }
    }
}
