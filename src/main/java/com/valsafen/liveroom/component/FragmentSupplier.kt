/*
 * Hands back the same fragment instance, fixed at construction, on every invocation.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
