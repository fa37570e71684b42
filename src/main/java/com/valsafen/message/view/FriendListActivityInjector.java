/*
 * Contract for a component that injects the members of a FriendListActivity.
 */
package com.valsafen.message.view;

public interface FriendListActivityInjector {
    void inject(FriendListActivity friendListActivity);
}
