/*
 * Chooses the creation extras for a view model. Extras from the optional producer win when the
 * producer exists and returns non-null. Otherwise the owner lazy is read, and its default extras
 * are used if it offers a default factory. If it does not, empty extras are returned.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            val owner = ownerDelegate.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
