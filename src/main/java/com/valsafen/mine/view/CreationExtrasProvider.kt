/*
 * Supplies ViewModel creation extras as a no-argument function, so they are fetched only when a
 * ViewModel is built.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when present, else the activity's defaults
class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A null producer and a producer returning null both end in the defaults.
        val extras = if (extrasProducer != null) extrasProducer!!.invoke() else null
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
