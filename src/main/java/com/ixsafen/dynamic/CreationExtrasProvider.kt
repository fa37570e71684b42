/*
 * Supplies CreationExtras from the explicit producer, then the owner's defaults when it implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the lazy owner is touched only if
 * the producer yields nothing.
 */
package com.ixsafen.dynamic

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

  override fun invoke(): CreationExtras = extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
