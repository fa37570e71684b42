/*
 * Static helper that stores the given FriendAdapter in a FriendFragment's friendAdapter field
 * during injection.
 */
package com.valsafen.message.view;

import app.adapter.FriendAdapter;

public abstract class FriendFragmentMembersInjector {
    public static void injectListener(FriendFragment friendFragment, FriendAdapter friendAdapter) {
        friendFragment.friendAdapter = friendAdapter;
    }
}
