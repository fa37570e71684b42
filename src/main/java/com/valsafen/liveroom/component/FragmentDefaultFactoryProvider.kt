/*
 * Supplies a view-model factory on demand. Each invoke reads the owner lazy and returns that
 * owner's default factory when it offers one. Otherwise it returns the fragment's own default
 * factory.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProvider(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // Reading the lazy here, not at construction, delays creating the owner until a factory is
        // first asked for.
        if (ownerProducer.value is HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = (ownerProducer.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
