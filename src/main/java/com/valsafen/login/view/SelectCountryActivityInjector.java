/*
 * Hilt_SelectCountryActivity casts its component to this to inject the activity.
 */
package com.valsafen.login.view;

public interface SelectCountryActivityInjector {
    void inject(SelectCountryActivity use);
}
