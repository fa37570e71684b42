/*
 * Returns the owner's default view-model factory when the owner held in the lazy provides one, and
 * the fragment's default factory otherwise. The owner is resolved on the first invoke, not when
 * this object is built.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerDefaultFactoryProvider(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return if (ownerProducer.value is HasDefaultViewModelProviderFactory) {
            (ownerProducer.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

}
