/*
 * Function object that always hands back the fragment it was built with.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment

class FragmentProviderAlt(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
