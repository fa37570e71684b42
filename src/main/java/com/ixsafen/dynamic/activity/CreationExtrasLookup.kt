/*
 * Returns creation extras from the optional producer, falling back to the activity's defaults when
 * the producer is null.
 */
package com.ixsafen.dynamic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLookup(private val extrasProducer: (() -> CreationExtras)?, var activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
