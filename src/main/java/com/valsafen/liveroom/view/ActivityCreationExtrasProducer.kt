package com.valsafen.liveroom.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the extras from [extrasProducer], else the default ones of [fragment]'s activity.
 */
internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is required only when no extras producer was given, so only then can this
        // throw.
        return extrasProducer
            ?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
