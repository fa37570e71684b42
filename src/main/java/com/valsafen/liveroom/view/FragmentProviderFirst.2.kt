package com.valsafen.liveroom.view

import androidx.fragment.app.Fragment

/**
 * Hands back the fragment given at construction, the same instance on every call.
 */
class FragmentProviderFirst(private val fragment: Fragment) : () -> Fragment {

    override fun invoke() = fragment

}
