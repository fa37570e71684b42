/*
 * Forwards each call to the wrapped producer and returns its ViewModelStoreOwner, with no caching
 * or checks of its own.
 */
package com.valsafen.liveroom.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProviderFourth(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
