/*
 * Function object whose invoke always returns the fragment given at construction.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
