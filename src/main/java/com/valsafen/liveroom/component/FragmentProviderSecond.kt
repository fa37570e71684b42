/*
 * Returns the same fragment on every invoke, so callers can take it as a producer function.
 */
package com.valsafen.liveroom.component

import androidx.fragment.app.Fragment

class FragmentProviderSecond(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
