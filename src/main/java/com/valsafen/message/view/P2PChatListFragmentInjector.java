/*
 * Contract for a component that injects the members of a P2PChatListFragment.
 */
package com.valsafen.message.view;

public interface P2PChatListFragmentInjector {
    void inject(P2PChatListFragment p2PChatListFragment);
}
