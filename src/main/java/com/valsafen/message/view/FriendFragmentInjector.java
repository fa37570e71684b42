/*
 * Contract for a component that injects the members of a FriendFragment.
 */
package com.valsafen.message.view;

public interface FriendFragmentInjector {
    void inject(FriendFragment friendFragment);
}
