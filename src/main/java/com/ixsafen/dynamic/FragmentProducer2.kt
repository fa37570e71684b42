/*
 * Function object that always returns the fragment it was built with.
 */
package com.ixsafen.dynamic

import androidx.fragment.app.Fragment

open class FragmentProducer2(fragment: Fragment) : () -> Fragment {
    private var fragment: Fragment
    override fun invoke(): Fragment = fragment

    init {
        this.fragment = fragment
    }
}
