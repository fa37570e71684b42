package com.valsafen.liveroom.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Function that produces an instance of [ViewModelProvider.Factory] (Default implementation) */
class FactoryProviderFirst(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /** Function that produces an instance of [ViewModelProvider.Factory] */
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here. Its default factory wins, and the fragment's
        // default is used only for owners that have none.
        return ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
}
