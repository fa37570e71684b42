/*
 * Lazily supplies CreationExtras to a ViewModel lookup, deferring to a caller-provided producer
 * when one is given.
 */
package com.valsafen.mine.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class DefaultExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The activity defaults are used only when extrasProducer itself is null, because the
     * producer's result cannot be null.
     */
    override fun invoke(): CreationExtras {
        // 返回 extrasProducer 或 activity.defaultViewModelCreationExtras
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
