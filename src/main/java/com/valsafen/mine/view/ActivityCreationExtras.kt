/*
 * Supplies ViewModel creation extras as a no-argument function, so they are fetched only when a
 * ViewModel is actually built.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when present, else the activity's defaults
class ActivityCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null both fall through to the activity's
        // defaults.
        val extras = if (extrasProducer != null) extrasProducer.invoke() else null
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
