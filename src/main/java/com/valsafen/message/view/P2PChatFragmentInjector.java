/*
 * Contract for a component that injects the members of a P2PChatFragment.
 */
package com.valsafen.message.view;

public interface P2PChatFragmentInjector {
    void inject(P2PChatFragment p2PChatFragment);
}
