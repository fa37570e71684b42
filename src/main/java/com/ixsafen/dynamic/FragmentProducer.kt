/*
 * Returns the Fragment given at construction, the same one on every call.
 */
package com.ixsafen.dynamic

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels


}
