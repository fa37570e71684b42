/*
 * Wraps a parent owner producer and calls it on every invocation, returning whatever owner it
 * yields.
 */
package com.valsafen.liveroom.component

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val parent: ()->ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val viewModelStoreOwner = parent
        return viewModelStoreOwner()
    }
}
