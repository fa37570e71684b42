/*
 * Supplies a view-model factory when invoked. It prefers the default factory of the owner held in
 * the lazy, and falls back to the fragment's default factory when the owner has none. The owner is
 * resolved only at the first invoke.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProviderAlt(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory = if (ownerProducer.value is HasDefaultViewModelProviderFactory) {
            (ownerProducer.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
