/*
 * Returns the same fragment it was constructed with, on every call.
 */
package com.valsafen.liveroom.dialog

import androidx.fragment.app.Fragment

class FragmentSupplierAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
