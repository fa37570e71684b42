/*
 * Returns the same fragment it was built with on every call, as a no-argument function.
 */
package com.valsafen.liveroom.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProviderSecond(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
