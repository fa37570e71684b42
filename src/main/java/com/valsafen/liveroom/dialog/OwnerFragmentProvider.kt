package com.valsafen.liveroom.dialog

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
internal class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment passed in at construction.
     */
    override fun invoke(): Fragment = fragment
}
