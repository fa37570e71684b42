/*
 * Returns creation extras from the optional producer, or the activity's default extras when no
 * producer is given.
 */
package com.ixsafen.dynamic.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras)?, var activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
