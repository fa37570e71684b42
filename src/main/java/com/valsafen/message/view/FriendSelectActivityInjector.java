/*
 * Contract for a component that injects the members of a FriendSelectActivity.
 */
package com.valsafen.message.view;

public interface FriendSelectActivityInjector {
    void inject(FriendSelectActivity friendSelectActivity);
}
