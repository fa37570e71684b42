/*
 * Hilt_SetUserInfoActivity casts its component to this to inject the activity.
 */
package com.valsafen.login.view;

public interface SetUserInfoActivityInjector {
    void inject(SetUserInfoActivity use);
}
