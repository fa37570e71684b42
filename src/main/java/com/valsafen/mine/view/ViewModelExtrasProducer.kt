/*
 * Provides CreationExtras for ViewModel creation: the given producer's extras, or the activity's
 * default extras when no producer is given.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
