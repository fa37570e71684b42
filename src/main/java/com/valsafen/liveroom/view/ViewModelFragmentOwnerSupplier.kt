/*
 * Supplies the fragment given at construction whenever invoked, with no other work.
 */
package com.valsafen.liveroom.view

import androidx.fragment.app.Fragment

internal class ViewModelFragmentOwnerSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
