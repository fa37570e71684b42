/*
 * Casts the wrapped producer's result to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
	private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
